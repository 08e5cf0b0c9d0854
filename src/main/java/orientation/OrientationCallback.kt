package orientation

/** The screen that counts the commands of the headset-jack IR remote. */
interface OrientationCallback
