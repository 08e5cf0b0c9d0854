package settings

import viewsupport.SessionStateCallback

/** The screen that hosts the settings list; it also receives the session-state switch. */
interface HostActivity : SessionStateCallback
