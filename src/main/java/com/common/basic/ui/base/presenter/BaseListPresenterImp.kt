package com.common.basic.ui.base.presenter

/** The list presenter base under the name the list fragment uses. */
typealias BaseListPresenterImp<I, T, V> = app.mvp.presenter.ListPresenterImpl<I, T, V>
