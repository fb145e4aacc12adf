/*
 * Keeps one Room database over the business info and license tables. init creates it, and instance
 * or getInstance then read it; both return null until init has run. Queries may run on the main
 * thread. A version change with no migrations drops the stored data.
 */
package com.eltaria.massage.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.eltaria.massage.bean.BusinessInfoBean
import com.eltaria.massage.bean.LicenseBean

@Database(entities = [BusinessInfoBean::class,LicenseBean::class],version = 2,exportSchema = false)
abstract class MyDatabase: RoomDatabase() {

   abstract fun userDao():UserDao
    companion object{
    @Volatile
    private var INSTANCE: MyDatabase? = null

    fun init(context: Context) {
        INSTANCE = initDataBase(context)
    }

    @get:Synchronized
    val instance: MyDatabase?
        get() =  INSTANCE

    @JvmName("instanceOrNull") fun getInstance() = instance

    /**
     * Builds from the application context, so a passed Activity is not the context Room keeps.
     */
    private fun initDataBase(context: Context): MyDatabase{
        return Room.databaseBuilder<MyDatabase>(context.applicationContext, MyDatabase::class.java, "massage.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
    }
    }
}
