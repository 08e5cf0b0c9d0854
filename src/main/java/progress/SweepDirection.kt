package progress

/** The sweep direction of the circular progress bar. */
typealias SweepDirection = com.mikhaellopez.circularprogressbar.CircularProgressBar.ProgressDirection
