/*
 * Room database declaration exposing one abstract DAO, implemented by HistoryDb_Impl.
 */
package ru.zennetor.anonfiles.data;

import dao.HistoryDao;
import androidx.room.RoomDatabase;

public abstract class HistoryDb extends RoomDatabase {
    public abstract HistoryDao historyDao();
}
