// Stand-in for JobTracker (library internals; declared only so the merged callback compiles).
package jobs;

public interface JobTracker {
    void complete();
}
