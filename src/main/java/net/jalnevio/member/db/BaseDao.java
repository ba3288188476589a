package net.jalnevio.member.db;

/**
 * baseDao
 *
 */
public abstract class BaseDao<T> {

}
