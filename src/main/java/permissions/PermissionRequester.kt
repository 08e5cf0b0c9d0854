package permissions

/** A screen that can ask for a runtime permission. */
interface PermissionRequester
