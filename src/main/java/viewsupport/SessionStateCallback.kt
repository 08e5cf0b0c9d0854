package viewsupport

/** Host of a SessionStateContainerView; the click actions reach the host through it. */
interface SessionStateCallback
