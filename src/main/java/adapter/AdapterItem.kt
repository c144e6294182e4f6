package adapter

typealias AdapterItem<VH> = com.xwray.groupie.Item<VH>
