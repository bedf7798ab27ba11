-- Tables and stored procedures of the paradise database.
-- Every procedure answers through OUT parameters only; each one that writes commits its own work,
-- because the application never commits.

CREATE TABLE users (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(50) NOT NULL UNIQUE,
	password CHAR(64) NOT NULL, -- SHA2-256, hex
	description VARCHAR(200)
);

CREATE TABLE responsibilities (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(100) NOT NULL,
	description VARCHAR(200),
	menu_id INT NOT NULL,
	application_id INT NOT NULL
);

CREATE TABLE user_responsibilities (
	user_id BIGINT NOT NULL REFERENCES users (id),
	responsibility_id BIGINT NOT NULL REFERENCES responsibilities (id),
	PRIMARY KEY (user_id, responsibility_id)
);

CREATE TABLE menus (
	id INT AUTO_INCREMENT PRIMARY KEY,
	menu_id INT NOT NULL,
	menu_dtl_id INT NOT NULL,
	prompt VARCHAR(100) NOT NULL,
	sub_menu_id INT NOT NULL DEFAULT 0, -- 0: a leaf
	form_id INT NOT NULL DEFAULT 0,
	description VARCHAR(200),
	zul_file_name VARCHAR(200),
	KEY (menu_id, menu_dtl_id)
);

CREATE TABLE business_units (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(20) NOT NULL UNIQUE,
	description VARCHAR(200),
	curr_code VARCHAR(10) NOT NULL,
	curr_description VARCHAR(100),
	primary_wh_id BIGINT
);

CREATE TABLE user_resp_business_units (
	user_id BIGINT NOT NULL REFERENCES users (id),
	responsibility_id BIGINT NOT NULL REFERENCES responsibilities (id),
	bu_id BIGINT NOT NULL REFERENCES business_units (id),
	PRIMARY KEY (user_id, responsibility_id, bu_id)
);

CREATE TABLE responsibility_functions (
	responsibility_id BIGINT NOT NULL REFERENCES responsibilities (id),
	file_name VARCHAR(200) NOT NULL,
	function_name VARCHAR(100) NOT NULL,
	trx_type VARCHAR(20) NOT NULL DEFAULT '',
	PRIMARY KEY (responsibility_id, file_name, function_name, trx_type)
);

CREATE TABLE web_sessions (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	web_session_id VARCHAR(100) NOT NULL UNIQUE,
	server_ip VARCHAR(50),
	server_port VARCHAR(10),
	client_ip VARCHAR(50),
	user_id BIGINT REFERENCES users (id)
);

DELIMITER //

CREATE PROCEDURE goLogin(IN p_user VARCHAR(50), IN p_password VARCHAR(100), IN p_client_ip VARCHAR(50),
	IN p_server_ip VARCHAR(50), IN p_server_port VARCHAR(10), IN p_web_session_id VARCHAR(100),
	OUT o_error INT, OUT o_message VARCHAR(200), OUT o_db_session_id VARCHAR(20), OUT o_user_id BIGINT,
	OUT o_user_description VARCHAR(200), OUT o_used_session_id VARCHAR(100))
BEGIN
	SET o_user_id = (SELECT id FROM users WHERE name = p_user AND password = SHA2(p_password, 256));
	IF o_user_id IS NULL THEN
		SET o_error = 1, o_message = 'Wrong user name or password';
	ELSE
		SET o_used_session_id = (SELECT web_session_id FROM web_sessions
			WHERE user_id = o_user_id AND web_session_id <> p_web_session_id LIMIT 1);
		IF o_used_session_id IS NOT NULL THEN
			SET o_error = 2, o_message = CONCAT('User ', p_user, ' is still logged in on another session');
		ELSE
			INSERT INTO web_sessions (web_session_id, server_ip, server_port, client_ip, user_id)
				VALUES (p_web_session_id, p_server_ip, p_server_port, p_client_ip, o_user_id)
				ON DUPLICATE KEY UPDATE server_ip = p_server_ip, server_port = p_server_port,
					client_ip = p_client_ip, user_id = o_user_id;
			COMMIT;
			SET o_db_session_id = (SELECT id FROM web_sessions WHERE web_session_id = p_web_session_id);
			SET o_user_description = (SELECT description FROM users WHERE id = o_user_id);
			SET o_error = 0, o_message = CONCAT('Login successful from address ', p_client_ip);
		END IF;
	END IF;
END //

CREATE PROCEDURE goInsertSession(IN p_web_session_id VARCHAR(100), OUT o_error INT, OUT o_message VARCHAR(200))
BEGIN
	INSERT IGNORE INTO web_sessions (web_session_id) VALUES (p_web_session_id);
	COMMIT;
	SET o_error = 0, o_message = NULL;
END //

CREATE PROCEDURE goUpdateSession(IN p_web_session_id VARCHAR(100), IN p_server_ip VARCHAR(50),
	IN p_server_port VARCHAR(10), IN p_client_ip VARCHAR(50), OUT o_error INT, OUT o_message VARCHAR(200))
BEGIN
	IF NOT EXISTS (SELECT 1 FROM web_sessions WHERE web_session_id = p_web_session_id) THEN
		SET o_error = 1, o_message = 'Web session is not recorded';
	ELSE
		UPDATE web_sessions SET server_ip = p_server_ip, server_port = p_server_port, client_ip = p_client_ip
			WHERE web_session_id = p_web_session_id;
		COMMIT;
		SET o_error = 0, o_message = NULL;
	END IF;
END //

CREATE PROCEDURE goDeleteSession(IN p_web_session_id VARCHAR(100), OUT o_error INT, OUT o_message VARCHAR(200))
BEGIN
	DELETE FROM web_sessions WHERE web_session_id = p_web_session_id;
	COMMIT;
	SET o_error = 0, o_message = NULL;
END //

CREATE PROCEDURE goCheckSession(IN p_web_session_id VARCHAR(100), IN p_server_ip VARCHAR(50),
	IN p_server_port VARCHAR(10), OUT o_error INT, OUT o_message VARCHAR(200))
BEGIN
	IF EXISTS (SELECT 1 FROM web_sessions WHERE web_session_id = p_web_session_id) THEN
		SET o_error = 0, o_message = NULL;
	ELSE
		SET o_error = 1, o_message = 'Web session was killed';
	END IF;
END //

CREATE PROCEDURE goChagePassword(IN p_user VARCHAR(50), IN p_old VARCHAR(100), IN p_new VARCHAR(100),
	OUT o_error INT, OUT o_message VARCHAR(200))
BEGIN
	UPDATE users SET password = SHA2(p_new, 256) WHERE name = p_user AND password = SHA2(p_old, 256);
	IF ROW_COUNT() = 0 THEN
		SET o_error = 1, o_message = 'Old password is wrong';
	ELSE
		COMMIT;
		SET o_error = 0, o_message = NULL;
	END IF;
END //

CREATE PROCEDURE getDefaultResponsibility(IN p_user_id VARCHAR(20), OUT o_responsibility_id VARCHAR(20),
	OUT o_responsibility_name VARCHAR(100), OUT o_responsibility_description VARCHAR(200),
	OUT o_menu_id VARCHAR(20), OUT o_application_id VARCHAR(20), OUT o_error INT, OUT o_message VARCHAR(200))
BEGIN
	DECLARE v_count INT;
	SET v_count = (SELECT COUNT(*) FROM user_responsibilities WHERE user_id = p_user_id);
	IF v_count = 1 THEN
		SELECT r.id, r.name, r.description, r.menu_id, r.application_id
			INTO o_responsibility_id, o_responsibility_name, o_responsibility_description, o_menu_id, o_application_id
			FROM responsibilities r JOIN user_responsibilities u ON u.responsibility_id = r.id
			WHERE u.user_id = p_user_id;
		SET o_error = 1, o_message = NULL;
	ELSEIF v_count > 1 THEN
		SET o_error = 0, o_message = NULL;
	ELSE
		SET o_error = 2, o_message = 'You have no responsibility';
	END IF;
END //

CREATE PROCEDURE getDefaultBusinessUnit(IN p_user_id VARCHAR(20), IN p_responsibility_id VARCHAR(20),
	OUT o_bu_id VARCHAR(20), OUT o_bu_code VARCHAR(20), OUT o_bu_description VARCHAR(200),
	OUT o_curr_code VARCHAR(10), OUT o_curr_description VARCHAR(100), OUT o_primary_wh_id VARCHAR(20),
	OUT o_error INT, OUT o_message VARCHAR(200))
BEGIN
	SET o_bu_id = (SELECT MIN(bu_id) FROM user_resp_business_units
		WHERE user_id = p_user_id AND responsibility_id = p_responsibility_id);
	IF o_bu_id IS NULL THEN
		SET o_error = 1, o_message = 'You have no business unit';
	ELSE
		SELECT code, description, curr_code, curr_description, primary_wh_id
			INTO o_bu_code, o_bu_description, o_curr_code, o_curr_description, o_primary_wh_id
			FROM business_units WHERE id = o_bu_id;
		SET o_error = 0, o_message = NULL;
	END IF;
END //

CREATE PROCEDURE getDefaultBU(IN p_user_id BIGINT, IN p_responsibility_id BIGINT, OUT o_bu_id BIGINT,
	OUT o_bu_code VARCHAR(20), OUT o_bu_description VARCHAR(200), OUT o_error INT, OUT o_message VARCHAR(200))
BEGIN
	DECLARE v_curr_code, v_curr_description, v_primary_wh_id VARCHAR(100);
	CALL getDefaultBusinessUnit(p_user_id, p_responsibility_id, o_bu_id, o_bu_code, o_bu_description,
		v_curr_code, v_curr_description, v_primary_wh_id, o_error, o_message);
END //

CREATE PROCEDURE getFunctionAndTrx(IN p_user_id VARCHAR(20), IN p_responsibility_id VARCHAR(20),
	IN p_file_name VARCHAR(200), IN p_function_name VARCHAR(100), IN p_trx_type VARCHAR(20),
	OUT o_error INT, OUT o_message VARCHAR(200))
BEGIN
	IF EXISTS (SELECT 1 FROM responsibility_functions f
			JOIN user_responsibilities u ON u.responsibility_id = f.responsibility_id
			WHERE u.user_id = p_user_id AND f.responsibility_id = p_responsibility_id
			AND f.file_name = p_file_name AND f.function_name = p_function_name
			AND (p_trx_type IS NULL OR f.trx_type = p_trx_type)) THEN
		SET o_error = 0, o_message = NULL;
	ELSE
		SET o_error = 1, o_message = CONCAT('You have no access to ', p_function_name, ' of ', p_file_name);
	END IF;
END //

CREATE PROCEDURE getFunction(IN p_user_id VARCHAR(20), IN p_responsibility_id VARCHAR(20),
	IN p_file_name VARCHAR(200), IN p_function_name VARCHAR(100), OUT o_error INT, OUT o_message VARCHAR(200))
BEGIN
	CALL getFunctionAndTrx(p_user_id, p_responsibility_id, p_file_name, p_function_name, NULL, o_error, o_message);
END //

DELIMITER ;
