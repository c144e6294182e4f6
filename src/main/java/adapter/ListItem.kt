package adapter

typealias ListItem = com.xwray.groupie.Item<*>
