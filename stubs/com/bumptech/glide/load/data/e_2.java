// Stand-in for Glide's data fetcher as the shrunk code names it (not in the served jar).
package com.bumptech.glide.load.data;

public interface e_2 {}
