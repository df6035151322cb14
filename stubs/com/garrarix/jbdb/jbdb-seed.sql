-- Seed of the jbdb stand-in (Jbdb2): the dictionary tables the database driver reads and the
-- application tables (tccom001, the regression program's tmboa100/110/120 and ttaad200, and the packages and
-- sessions ttadv100/ttadv200 of the JDBC test program's default query). Every table has a hidden company number
-- (company 0 only).

-- package combinations: the package VRC of each package
create table ttadv112 (company_nr int invisible default 0 not null, pacc varchar(6) not null,
  cpac varchar(2) not null, vers varchar(3) not null, rele varchar(2) not null, cust varchar(4) not null,
  sequ int not null, primary key (company_nr, pacc, cpac, sequ));
insert into ttadv112 (pacc, cpac, vers, rele, cust, sequ) values
  ('B61_a', 'tt', 'B61', 'O', 'a', 1),
  ('B61_a', 'tc', 'B61', 'O', 'a', 1),
  ('B61_a', 'tm', 'B61', 'O', 'a', 1);

-- derivation of the package VRCs
create table ttadv113 (company_nr int invisible default 0 not null, pvrc varchar(9) not null,
  sequ int not null, vers varchar(3) not null, rele varchar(2) not null, cust varchar(4) not null,
  primary key (company_nr, pvrc, sequ));
insert into ttadv113 (pvrc, sequ, vers, rele, cust) values
  ('ttB61Oa', 1, 'B61', 'O', 'a'),
  ('tcB61Oa', 1, 'B61', 'O', 'a'),
  ('tmB61Oa', 1, 'B61', 'O', 'a');

-- messages
create table ttadv130 (company_nr int invisible default 0 not null, cpac varchar(2) not null,
  rkey varchar(17) not null, clan varchar(1) not null, desc varchar(80) not null,
  primary key (company_nr, cpac, rkey, clan));
insert into ttadv130 (cpac, rkey, clan, desc) values
  ('tc', 'tccom001', '2', 'Employees'),
  ('tm', 'tmboa100', '2', 'Streets'),
  ('tm', 'tmboa110', '2', 'Residents'),
  ('tm', 'tmboa120', '2', 'Data Types'),
  ('tt', 'ttaad200', '2', 'Users'),
  ('tt', 'ttadv100', '2', 'Packages'),
  ('tt', 'ttadv200', '2', 'Sessions');

-- labels: zc_cont 1 = field description, 2 = table description
create table ttadv140 (company_nr int invisible default 0 not null, cpac varchar(2) not null,
  clab varchar(17) not null, clan varchar(1) not null, vers varchar(3) not null, rele varchar(2) not null,
  cust varchar(4) not null, zc_cont int not null, lhgt int not null, leng int not null,
  desc varchar(80) not null, expi int not null, primary key (company_nr, cpac, clab, clan, vers, rele, cust, zc_cont, leng));
insert into ttadv140 (cpac, clab, clan, vers, rele, cust, zc_cont, lhgt, leng, desc, expi) values
  ('tt', 'adv112', '2', 'B61', 'O', 'a', 2, 1, 30, 'Package Combinations', 2),
  ('tt', 'adv113', '2', 'B61', 'O', 'a', 2, 1, 30, 'Package VRC Derivations', 2),
  ('tt', 'adv130', '2', 'B61', 'O', 'a', 2, 1, 30, 'Messages', 2),
  ('tt', 'adv140', '2', 'B61', 'O', 'a', 2, 1, 30, 'Labels', 2),
  ('tt', 'adv420', '2', 'B61', 'O', 'a', 2, 1, 30, 'Tables', 2),
  ('tt', 'adv422', '2', 'B61', 'O', 'a', 2, 1, 30, 'Table Fields', 2),
  ('tc', 'com001', '2', 'B61', 'O', 'a', 2, 1, 30, 'Employees', 2),
  ('tc', 'tccom001.emno', '2', 'B61', 'O', 'a', 1, 1, 20, 'Employee', 2),
  ('tc', 'tccom001.nama', '2', 'B61', 'O', 'a', 1, 1, 20, 'Name', 2),
  ('tc', 'tccom001.dept', '2', 'B61', 'O', 'a', 1, 1, 20, 'Department', 2),
  ('tc', 'tccom001.mgno', '2', 'B61', 'O', 'a', 1, 1, 20, 'Manager', 2),
  ('tc', 'tccom001.sdat', '2', 'B61', 'O', 'a', 1, 1, 20, 'Start Date', 2),
  ('tc', 'tccom001.hrat', '2', 'B61', 'O', 'a', 1, 1, 20, 'Hourly Rate', 2),
  ('tm', 'boa100', '2', 'B61', 'O', 'a', 2, 1, 30, 'Streets', 2),
  ('tm', 'boa110', '2', 'B61', 'O', 'a', 2, 1, 30, 'Residents', 2),
  ('tm', 'boa120', '2', 'B61', 'O', 'a', 2, 1, 30, 'Data Types', 2),
  ('tt', 'aad200', '2', 'B61', 'O', 'a', 2, 1, 30, 'Users', 2),
  ('tt', 'adv100', '2', 'B61', 'O', 'a', 2, 1, 30, 'Packages', 2),
  ('tt', 'adv200', '2', 'B61', 'O', 'a', 2, 1, 30, 'Sessions', 2);

-- tables (expi 2: not expired)
create table ttadv420 (company_nr int invisible default 0 not null, cpac varchar(2) not null,
  cmod varchar(3) not null, flno varchar(3) not null, vers varchar(3) not null, rele varchar(2) not null,
  cust varchar(4) not null, zb_clab varchar(17) not null, expi int not null,
  primary key (company_nr, cpac, cmod, flno, vers, rele, cust));
insert into ttadv420 (cpac, cmod, flno, vers, rele, cust, zb_clab, expi) values
  ('tt', 'adv', '112', 'B61', 'O', 'a', '', 2),
  ('tt', 'adv', '113', 'B61', 'O', 'a', '', 2),
  ('tt', 'adv', '130', 'B61', 'O', 'a', '', 2),
  ('tt', 'adv', '140', 'B61', 'O', 'a', '', 2),
  ('tt', 'adv', '420', 'B61', 'O', 'a', '', 2),
  ('tt', 'adv', '422', 'B61', 'O', 'a', '', 2),
  ('tc', 'com', '001', 'B61', 'O', 'a', '', 2),
  ('tm', 'boa', '100', 'B61', 'O', 'a', '', 2),
  ('tm', 'boa', '110', 'B61', 'O', 'a', '', 2),
  ('tm', 'boa', '120', 'B61', 'O', 'a', '', 2),
  ('tt', 'aad', '200', 'B61', 'O', 'a', '', 2),
  ('tt', 'adv', '100', 'B61', 'O', 'a', '', 2),
  ('tt', 'adv', '200', 'B61', 'O', 'a', '', 2);

-- table fields; rfpa/rfmo/rffn name the referenced table, rfup/rfdl the update and delete modes
create table ttadv422 (company_nr int invisible default 0 not null, cpac varchar(2) not null,
  cmod varchar(3) not null, flno varchar(3) not null, fdnm varchar(17) not null, vers varchar(3) not null,
  rele varchar(2) not null, cust varchar(4) not null, clab varchar(17) not null,
  rfpa varchar(2) not null, rfmo varchar(3) not null, rffn varchar(3) not null, rfup int not null,
  rfdl int not null, primary key (company_nr, cpac, cmod, flno, fdnm, vers, rele, cust));
insert into ttadv422 (cpac, cmod, flno, fdnm, vers, rele, cust, clab, rfpa, rfmo, rffn, rfup, rfdl) values
  ('tc', 'com', '001', 'emno', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tc', 'com', '001', 'nama', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tc', 'com', '001', 'dept', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tc', 'com', '001', 'mgno', 'B61', 'O', 'a', '', 'tc', 'com', '001', 1, 1),
  ('tc', 'com', '001', 'sdat', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tc', 'com', '001', 'hrat', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '100', 'strc', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '100', 'numb', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '100', 'stre', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '100', 'zipc', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '110', 'strc', 'B61', 'O', 'a', '', 'tm', 'boa', '100', 1, 1),
  ('tm', 'boa', '110', 'lnam', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '110', 'cnam', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '110', 'bdat', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '110', 'func', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '110', 'sala', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '110', 'stat', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '110', 'utcd', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '120', 'lon1', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '120', 'lon2', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '120', 'dou1', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '120', 'dou2', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '120', 'str1', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tm', 'boa', '120', 'str2', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tt', 'aad', '200', 'user_name', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tt', 'aad', '200', 'full_name', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tt', 'adv', '100', 'cpac', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tt', 'adv', '100', 'dsca', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tt', 'adv', '200', 'cpac', 'B61', 'O', 'a', '', 'tt', 'adv', '100', 1, 1),
  ('tt', 'adv', '200', 'cmod', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tt', 'adv', '200', 'cses', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tt', 'adv', '200', 'mpac', 'B61', 'O', 'a', '', 'tt', 'adv', '100', 1, 1),
  ('tt', 'adv', '200', 'date', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tt', 'adv', '200', 'time', 'B61', 'O', 'a', '', '', '', '', 0, 0);

-- the application table: employees; mgno refers to the employee's manager
create table tccom001 (company_nr int invisible default 0 not null, emno int not null,
  nama varchar(35) not null, dept varchar(6) not null, mgno int not null, sdat date not null,
  hrat double not null, primary key (company_nr, emno));
create index tccom001_index2 on tccom001 (company_nr, dept, nama);
insert into tccom001 (emno, nama, dept, mgno, sdat, hrat) values
  (1, 'Ann Archer', 'ADM', 1, '1998-03-01', 52.5),
  (2, 'Bert Baker', 'SLS', 1, '1999-07-15', 38.0),
  (3, 'Cora Cole', 'SLS', 2, '2001-01-02', 31.25),
  (4, 'Dirk Dale', 'PRD', 1, '2003-11-20', 29.75),
  (5, 'Eva Evers', 'PRD', 4, '2005-05-05', 27.0);

-- the regression program's tables (the same columns and rows as the back end stand-in
-- com.garrarix.baanvm.host.BackEndDatabase): streets, their residents (strc refers to the street),
-- data types, and users
create table tmboa100 (company_nr int invisible default 0 not null, strc int not null, numb int,
  stre varchar(60), zipc varchar(10), primary key (company_nr, strc));
insert into tmboa100 (strc, numb, stre, zipc) values
  (1, 10, 'Main Street', '1000AA'),
  (2, 20, 'Church Street', '1000AB'),
  (3, 30, 'Station Road', '1000AC');
create table tmboa110 (company_nr int invisible default 0 not null, strc int not null,
  lnam varchar(60) not null, cnam varchar(60) not null, bdat varchar(20), func varchar(60), sala double,
  stat int, utcd varchar(30), primary key (company_nr, strc, lnam, cnam));
insert into tmboa110 (strc, lnam, cnam, bdat, func, sala, stat, utcd) values
  (1, 'Jansen', 'Jan', '1960-01-15', 'baker', 2500.5, 1, '2001-01-01T10:00:00'),
  (1, 'Smit', 'Anna', '1972-06-30', 'teacher', 3100.0, 2, '2001-02-01T11:30:00'),
  (2, 'de Vries', 'Piet', '1955-11-02', 'farmer', 1800.25, 1, '2001-03-01T09:15:00'),
  (3, 'Bakker', 'Els', '1980-03-12', 'nurse', 2900.0, 3, '2001-04-01T08:00:00');
create table tmboa120 (company_nr int invisible default 0 not null, lon1 int not null, lon2 int,
  dou1 double, dou2 double, str1 varchar(60), str2 varchar(60), primary key (company_nr, lon1));
insert into tmboa120 (lon1, lon2, dou1, dou2, str1, str2) values
  (1, 100, 1.5, 10.25, 'one', 'first'),
  (2, 200, 2.5, 20.25, 'two', 'second'),
  (3, 300, 3.5, 30.25, 'three', 'third');
create table ttaad200 (company_nr int invisible default 0 not null, user_name varchar(30) not null,
  full_name varchar(60), primary key (company_nr, user_name));
insert into ttaad200 (user_name, full_name) values
  ('bsp', 'Back end stand-in'),
  ('guest', 'Guest user');

-- packages, and sessions: cpac (the session's package) and mpac (its main package) refer to a package; date
-- and time of the last change
create table ttadv100 (company_nr int invisible default 0 not null, cpac varchar(2) not null,
  dsca varchar(30) not null, primary key (company_nr, cpac));
insert into ttadv100 (cpac, dsca) values
  ('cf', 'Configuration'),
  ('tc', 'Common'),
  ('tm', 'Test Models'),
  ('tt', 'Tools');
create table ttadv200 (company_nr int invisible default 0 not null, cpac varchar(2) not null,
  cmod varchar(3) not null, cses varchar(13) not null, mpac varchar(2) not null, date date not null,
  time varchar(8) not null, primary key (company_nr, cpac, cmod, cses));
insert into ttadv200 (cpac, cmod, cses, mpac, date, time) values
  ('cf', 'cfg', 'cfcfg1100m000', 'tt', '1970-08-05', '18:01:23'),
  ('cf', 'cfg', 'cfcfg1200m000', 'tc', '1970-08-05', '18:01:23'),
  ('cf', 'cfg', 'cfcfg1300m000', 'tt', '1998-03-01', '09:30:00'),
  ('tc', 'com', 'tccom0101m000', 'tt', '1970-08-05', '18:01:23');
