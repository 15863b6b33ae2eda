/*
 * Declares the Room database and its three DAO accessors, which the concrete subclass implements
 * along with the database setup.
 */
package com.brilaro.smart.vpn.database.data.data_source;

import room.RoomDatabase;

import dao.SplitTunnelingDao;
import dao.TaskDao;
import dao.VpnConfigDao;

public abstract class VpnDatabase extends RoomDatabase {
    public abstract SplitTunnelingDao splitTunnelingDao();

    public abstract TaskDao taskDao();

    public abstract VpnConfigDao vpnConfigDao();
}
