package bindable

typealias BindingItem<VB> = app.adapter.BindingItem<VB>
