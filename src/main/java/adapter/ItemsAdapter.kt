package adapter

typealias ItemsAdapter = ItemAdapter
