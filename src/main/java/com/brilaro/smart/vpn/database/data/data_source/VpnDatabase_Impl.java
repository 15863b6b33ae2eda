/*
 * Concrete Room database: it builds the open helper and the invalidation tracker, reports no
 * auto-migrations, and hands out one lazily created instance of each DAO. Each DAO accessor uses
 * double-checked locking on this instance together with a volatile field, so concurrent callers
 * end up sharing the same DAO.
 */
package com.brilaro.smart.vpn.database.data.data_source;

import openhelper.RoomOpenHelper;

import sqliteconfig.OpenHelperConfiguration;

import room.DatabaseConfiguration;
import room.InvalidationTracker;

import sqlite.SupportSQLiteOpenHelper;

import delegates.OpenCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AddAppsShortCutsDao;
import dao.SplitTunnelingDao;
import dao.TaskDao;
import dao.VpnConfigDao;

public final class VpnDatabase_Impl extends VpnDatabase {
    /**
     * Volatile so the unlocked first read in each accessor sees a fully constructed DAO published
     * by another thread.
     */
    public volatile TaskDao taskDao;
    public volatile SplitTunnelingDao splitTunnelingDao;
    public volatile VpnConfigDao vpnConfigDao;

    public VpnDatabase_Impl() {
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Names the four tables whose writes the tracker follows; both maps passed in are empty.
        return new InvalidationTracker(this, hashMap, hashMap2, "vpn_config", "task", "packages_split_tunneling", "add_apps_short_cuts");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper openHelperDelegate = new RoomOpenHelper(configuration, new OpenCallback(this), "c4f2e11a3c4256873f5c132c94707ef2", "f95387bb8f2819fe9e6bbaa3a3a7ed49");

        // The factory taken from the configuration builds the real helper around this delegate,
        // using the configuration's context and database name.
        return configuration.sqliteOpenHelperFactory.create(new OpenHelperConfiguration(configuration.context, configuration.name, openHelperDelegate, false));
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No automatic migrations: an empty list is returned whatever spec map is passed in.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Maps each DAO class to an empty list, meaning none of them needs a type converter
        // supplied from outside.
        HashMap map = new HashMap();
        map.put(VpnConfigDao.class, Collections.emptyList());
        map.put(AddAppsShortCutsDao.class, Collections.emptyList());
        map.put(TaskDao.class, Collections.emptyList());
        map.put(SplitTunnelingDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final TaskDao taskDao() {
        // The fast path reads the volatile field without locking, so only the first calls take the
        // lock; the second check inside the lock stops two racing threads from each creating a
        // DAO.
        TaskDao taskDao;
        if (this.taskDao != null) {
            return this.taskDao;
        }
        synchronized (this) {
            if (this.taskDao == null) {
                this.taskDao = new TaskDao(this);
            }
            taskDao = this.taskDao;
        }
        return taskDao;
    }

    @Override
    public final SplitTunnelingDao splitTunnelingDao() {
        // Same double-checked creation as taskDao(), for the split-tunneling DAO.
        SplitTunnelingDao splitTunnelingDao;
        if (this.splitTunnelingDao != null) {
            return this.splitTunnelingDao;
        }
        synchronized (this) {
            if (this.splitTunnelingDao == null) {
                this.splitTunnelingDao = new SplitTunnelingDao(this);
            }
            splitTunnelingDao = this.splitTunnelingDao;
        }
        return splitTunnelingDao;
    }

    @Override
    public final VpnConfigDao vpnConfigDao() {
        // Same double-checked creation as taskDao(), for the VPN config DAO.
        VpnConfigDao vpnConfigDao;
        if (this.vpnConfigDao != null) {
            return this.vpnConfigDao;
        }
        synchronized (this) {
            if (this.vpnConfigDao == null) {
                this.vpnConfigDao = new VpnConfigDao(this);
            }
            vpnConfigDao = this.vpnConfigDao;
        }
        return vpnConfigDao;
    }
}
