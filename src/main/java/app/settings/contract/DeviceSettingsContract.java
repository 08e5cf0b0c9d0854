/*
 * Exposes one content URI, for devices without a room, which is built once when the interface is
 * initialized; rows carry the BaseColumns id columns.
 */
package app.settings.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public interface DeviceSettingsContract extends BaseColumns {
    public static final Uri noRoomUri = buildNoRoomUri();

    static Uri buildNoRoomUri() {
        Uri parse = Uri.parse("content://com.lge.qremote.settings.provider/tblDevices");
        return Uri.parse("content://com.lge.qremote.settings.provider/tblDevices/NoRoom");
    }
}
