// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package listeners;

import results.Outcome;

public interface ResultListener {
    void onResult(Outcome outcome);
}
