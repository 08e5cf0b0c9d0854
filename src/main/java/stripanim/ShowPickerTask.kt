package stripanim

/** Puts the strip's key bank into its container and fills it (the top bar items' task 1). */
typealias ShowPickerTask = app.topbar.items.TaskRunnable
