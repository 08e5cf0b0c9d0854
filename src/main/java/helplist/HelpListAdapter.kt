package helplist

/** The topics of the help screen: [data] holds them, [listener] opens one. */
class HelpListAdapter(val data: Data, val listener: Any?) {
    class Data(val items: List<Any?>)
}
