/*
 * instance is set before the component is built, so anything the build reads through it is already
 * there. Both are lateinit, and reading either one before onCreate throws.
 */
package com.common.basic.common

import android.app.Application
import android.content.Context
import app.di.component.AppComponent
import app.di.component.AppComponentImpl
import app.di.module.AppModule

/** The manifest's application: builds the app-wide component and keeps the context that the helpers read. */
open class BaseApplication : Application() {

    private lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = AppComponentImpl.builder().setAppModule(AppModule(this)).build()
    }

    fun getAppComponent(): AppComponent = appComponent

    companion object {
        lateinit var instance: Context
            private set
    }
}
