package remote

/** A session that can change the TV volume, so the remote page shows its volume bar. */
interface VolumeControlRemote
