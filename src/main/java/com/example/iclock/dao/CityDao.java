/*
 * Declares the Room operations on the city table of MyTimeZone rows: replacing inserts, entity
 * deletes and updates, lookup by id, listings sorted by city name with an optional filter on
 * check_city, and a direct update of that flag for one id.
 */
package com.example.iclock.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.iclock.model.MyTimeZone;

import java.util.List;

@Dao
public interface CityDao{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MyTimeZone... cities);

    @Delete
    void delete(MyTimeZone city);

    @Update
    void update(MyTimeZone... cities);

    @Query("SELECT * FROM city WHERE id = :id ")
    MyTimeZone getItemCity(int id);

    @Query("SELECT * FROM  city ORDER BY city ASC")
    List<MyTimeZone> getAllCitys();

    @Query("SELECT * FROM city WHERE check_city = :checkCity ORDER BY city ASC")
    List<MyTimeZone> getAllCityCheck(boolean checkCity);

    @Query("UPDATE city SET check_city = :check_city WHERE id = :id")
    void updateCityCheck(boolean check_city, int id);
}
