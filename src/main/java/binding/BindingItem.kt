package binding

typealias BindingItem<VB> = app.adapter.BindingItem<VB>
