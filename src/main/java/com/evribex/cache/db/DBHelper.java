/*
 * Wraps a single Realm instance kept in a static field. init configures Realm with a named
 * database that is deleted rather than migrated when the schema changes, makes that configuration
 * the default and opens the default instance. It then seeds the video play history table. find and
 * insertOrUpdate use that stored instance, so init must run before either one, or the field is
 * still null. Realm instances are bound to the thread that opened them, so later calls belong on
 * the thread that ran init.
 */
package com.evribex.cache.db;

import android.content.Context;

import com.evribex.entity.local.VideoPlayHistoryDBBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmResults;

public class DBHelper {

    private static Realm realm;

    /**
     * Realm.init must run before any Realm instance is fetched, and the named configuration must be
     * the default before the shared instance is fetched.
     */
    public static void init(Context context) {
        Realm.init(context);
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("evribex.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(configuration);
        realm = Realm.getDefaultInstance();
        initTable();
    }

    /**
     * Adds one placeholder row (watch time 0, chapter id "001") only when the table is empty, so
     * calling init again never adds a second seed row. The begin/commit pair is needed because
     * Realm rejects writes made outside a transaction.
     */
    private static void initTable() {
        long count = realm.where(VideoPlayHistoryDBBean.class).count();
        if (count <= 0) {
            VideoPlayHistoryDBBean object = new VideoPlayHistoryDBBean();
            object.setWatchTime(0);
            object.setChapterId("001");
            object.setChapterId("001");
            realm.beginTransaction();
            realm.copyToRealm(object);
            realm.commitTransaction();
        }
    }

    private static <T extends RealmModel> void createTable(Class<T> tClass, RealmModel object) {
        realm.createObject(tClass);
        realm.createObject(tClass, object);
    }

    /**
     * Returns every row of the given class whose field named key equals value. The results are
     * live and tied to the shared instance.
     */
    public static <T extends RealmModel> RealmResults<T> find(Class<T> getTableClass, String key, String value) {
        return realm.where(getTableClass).equalTo(key, value).findAll();
    }


    /**
     * executeTransaction commits when execute returns and cancels if it throws. insertOrUpdate
     * replaces a row that has the same primary key, or else adds a new one.
     */
    public static void insertOrUpdate(RealmModel object) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(object);
            }
        });
    }
}
