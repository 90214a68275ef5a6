/*
 * Dagger Factory that supplies MasterRepositoryImpl without scoping. One shared factory object
 * hands out a new repository from get(), createRepository() and provideRepository() on every call,
 * so no two callers share an instance through it.
 */
package com.pellavan.master.repository;

import dagger.internal.Factory;

public final class MasterRepositoryFactory implements Factory<MasterRepositoryImpl> {
    private static final MasterRepositoryFactory instance = new MasterRepositoryFactory();

    public static MasterRepositoryFactory getInstance() {
        return instance;
    }

    @Override
    public MasterRepositoryImpl get() {
        return createRepository();
    }

    public static MasterRepositoryImpl createRepository() {
        return new MasterRepositoryImpl();
    }

    public static MasterRepositoryImpl provideRepository() {
        return new MasterRepositoryImpl();
    }
}
