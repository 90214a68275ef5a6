/*
 * Supplies MainServiceImpl objects for injection through one shared factory instance. get,
 * newMainService and createMainService each construct a new MainServiceImpl, so no service object
 * is shared between calls.
 */
package com.pellavan.master.service.impl;

import dagger.internal.Factory;

public final class MainServiceFactory implements Factory<MainServiceImpl> {
    private static final MainServiceFactory instance = new MainServiceFactory();

    @Override
    public MainServiceImpl get() {
        return createMainService();
    }

    public static MainServiceFactory getInstance() {
        return instance;
    }

    public static MainServiceImpl newMainService() {
        return new MainServiceImpl();
    }

    public static MainServiceImpl createMainService() {
        return new MainServiceImpl();
    }
}
