// Stand-in for h (Glide file-descriptor rewinder internals; declared only so the merged classes compile).
package com.bumptech.glide.load.data;

public class h {
    public android.os.ParcelFileDescriptor descriptor;
    public h(android.os.ParcelFileDescriptor descriptor) { this.descriptor = descriptor; }
    public android.os.ParcelFileDescriptor d() { return descriptor; }
}
