package listitem

typealias BindingItem<VB> = app.adapter.BindingItem<VB>
