/*
 * Builds one SqlSessionFactory from mybatis-config.xml on the first call and hands the same
 * instance to every later caller. Because the method is synchronized, two first calls cannot each
 * build a factory.
 */
package id.my.berkah.util.dao;

import java.io.IOException;
import java.io.Reader;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/**
 * Builds one SqlSessionFactory from mybatis-config.xml on the classpath, shared by every caller.
 */
public class MyBatisConnectionFactory {

	private static SqlSessionFactory sqlSessionFactory;

	public static synchronized SqlSessionFactory getSqlSessionFactory() {
		if (sqlSessionFactory == null) {
			try {
				Reader reader = Resources.getResourceAsReader("mybatis-config.xml");
				sqlSessionFactory = new SqlSessionFactoryBuilder().build(reader);
			} catch (IOException e) {
				// A missing file becomes an unchecked exception, so callers need no throws clause.
				// The field stays null, so the next call tries again.
				throw new IllegalStateException("mybatis-config.xml not found", e);
			}
		}
		return sqlSessionFactory;
	}
}
