create database if not exists selvitra;
create user if not exists 'selvitra'@'%' identified by 'selvitra';
grant all privileges on selvitra.* to 'selvitra'@'%';
use selvitra;
create table if not exists user (
	id int auto_increment primary key,
	name varchar(255),
	login varchar(255),
	password varchar(255),
	email varchar(255),
	birthdate date
);
alter table user modify id int auto_increment;
create table if not exists music (
	id int auto_increment primary key,
	title varchar(255),
	artist varchar(255),
	album varchar(255),
	genre varchar(255),
	year int,
	pathname varchar(255),
	userId int
);
