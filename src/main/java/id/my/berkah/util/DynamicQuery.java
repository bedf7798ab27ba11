package id.my.berkah.util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

/**
 * Runs a query given as text on a connection of the factory, which is closed after each call, and
 * keeps the column labels and rows of the last showData.
 */
public class DynamicQuery {

	private SqlSessionFactory sqlSessionFactory;
	private Vector<String> columnNames = new Vector<String>();
	private Vector<Vector<Object>> data = new Vector<Vector<Object>>();

	public DynamicQuery(SqlSessionFactory sqlSessionFactory) {
		this.sqlSessionFactory = sqlSessionFactory;
	}

	/**
	 * Returns the first column of the first row, the count that the query selects.
	 */
	public int getTotalData(String sql) throws SQLException {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			ResultSet rs = session.getConnection().createStatement().executeQuery(sql);
			// A query that returns no row gives 0 rather than an exception.
			return rs.next() ? rs.getInt(1) : 0;
		} finally {
			session.close();
		}
	}

	public void showData(String sql) throws SQLException, ClassNotFoundException {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			ResultSet rs = session.getConnection().createStatement().executeQuery(sql);
			ResultSetMetaData meta = rs.getMetaData();
			// New vectors are made on each call rather than cleared, so vectors taken from the
			// getters earlier keep the earlier result. A query that fails to execute leaves the
			// previous result in place.
			columnNames = new Vector<String>();
			data = new Vector<Vector<Object>>();
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				// The label is kept, not the column name, so an alias such as "AS Code" is what
				// the caller sees.
				columnNames.add(meta.getColumnLabel(i));
			}
			while (rs.next()) {
				Vector<Object> row = new Vector<Object>();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					row.add(rs.getObject(i));
				}
				data.add(row);
			}
		} finally {
			session.close();
		}
	}

	/**
	 * Returns the field itself, so the caller holds the same vector until the next showData
	 * replaces it.
	 */
	public Vector<String> getColumnNames() {
		return columnNames;
	}

	public Vector<Vector<Object>> getData() {
		return data;
	}
}
