-- Seed data: admin (two responsibilities), kasir (one), tamu (none); passwords as in README.md.

INSERT INTO users (id, name, password, description) VALUES
	(1, 'admin', SHA2('admin123', 256), 'Administrator'),
	(2, 'kasir', SHA2('kasir123', 256), 'Kasir Toko'),
	(3, 'tamu', SHA2('tamu123', 256), 'Tamu');

INSERT INTO responsibilities (id, name, description, menu_id, application_id) VALUES
	(1, 'System Administrator', 'Users and approvals', 1, 1),
	(2, 'Point of Sale', 'Cashier work', 10, 2);

INSERT INTO user_responsibilities (user_id, responsibility_id) VALUES (1, 1), (1, 2), (2, 2);

INSERT INTO menus (menu_id, menu_dtl_id, prompt, sub_menu_id, form_id, description, zul_file_name) VALUES
	(1, 1, 'User Management', 2, 0, 'Users and approvals', NULL),
	(1, 2, 'Cashier', 10, 0, 'Point of sale menu', NULL),
	(1, 3, 'About', 0, 1, 'About this program', '/about/index.zul'),
	(2, 1, 'Users', 0, 2, 'Users', '/um/fnd_users.zul'),
	(2, 2, 'Superior Approval', 0, 3, 'Approval by a superior', '/um/approval_mgr.zul'),
	(10, 1, 'Transactions', 11, 0, 'Sales transactions', NULL),
	(10, 2, 'Reports', 12, 0, 'Sales reports', NULL),
	(11, 1, 'Sales', 0, 10, 'Sales', '/pos/sales.zul'),
	(11, 2, 'Returns', 0, 11, 'Sales returns', '/pos/returns.zul'),
	(12, 1, 'Daily Sales', 0, 12, 'Daily sales report', '/pos/daily_sales.zul');

INSERT INTO business_units (id, code, description, curr_code, curr_description, primary_wh_id) VALUES
	(1, 'JKT01', 'Jakarta Store', 'IDR', 'Rupiah', 101),
	(2, 'BDG01', 'Bandung Store', 'IDR', 'Rupiah', 102),
	(3, 'SGP01', 'Singapore Store', 'SGD', 'Singapore Dollar', 103);

INSERT INTO user_resp_business_units (user_id, responsibility_id, bu_id) VALUES
	(1, 1, 1), (1, 1, 2), (1, 1, 3), (1, 2, 3), (2, 2, 1), (2, 2, 2);

INSERT INTO responsibility_functions (responsibility_id, file_name, function_name, trx_type) VALUES
	(1, '/um/fnd_users.zul', 'SAVE', ''),
	(2, '/pos/sales.zul', 'SAVE', ''),
	(2, '/pos/sales.zul', 'VOID', 'CASH');
