-- Seed of the jbdb stand-in (Jbdb2): the dictionary tables the database driver reads and one
-- application table. Every table has a hidden company number (company 0 only).

-- package combinations: the package VRC of each package
create table ttadv112 (company_nr int invisible default 0 not null, pacc varchar(6) not null,
  cpac varchar(2) not null, vers varchar(3) not null, rele varchar(2) not null, cust varchar(4) not null,
  sequ int not null, primary key (company_nr, pacc, cpac, sequ));
insert into ttadv112 (pacc, cpac, vers, rele, cust, sequ) values
  ('B61_a', 'tt', 'B61', 'O', 'a', 1),
  ('B61_a', 'tc', 'B61', 'O', 'a', 1);

-- derivation of the package VRCs
create table ttadv113 (company_nr int invisible default 0 not null, pvrc varchar(9) not null,
  sequ int not null, vers varchar(3) not null, rele varchar(2) not null, cust varchar(4) not null,
  primary key (company_nr, pvrc, sequ));
insert into ttadv113 (pvrc, sequ, vers, rele, cust) values
  ('ttB61Oa', 1, 'B61', 'O', 'a'),
  ('tcB61Oa', 1, 'B61', 'O', 'a');

-- messages
create table ttadv130 (company_nr int invisible default 0 not null, cpac varchar(2) not null,
  rkey varchar(17) not null, clan varchar(1) not null, desc varchar(80) not null,
  primary key (company_nr, cpac, rkey, clan));
insert into ttadv130 (cpac, rkey, clan, desc) values
  ('tc', 'tccom001', '2', 'Employees');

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
  ('tc', 'tccom001.hrat', '2', 'B61', 'O', 'a', 1, 1, 20, 'Hourly Rate', 2);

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
  ('tc', 'com', '001', 'B61', 'O', 'a', '', 2);

-- table fields; rfpa/rfmo/rffn name the referenced table, rfup/rfdl the update and delete modes
create table ttadv422 (company_nr int invisible default 0 not null, cpac varchar(2) not null,
  cmod varchar(3) not null, flno varchar(3) not null, fdnm varchar(8) not null, vers varchar(3) not null,
  rele varchar(2) not null, cust varchar(4) not null, clab varchar(17) not null,
  rfpa varchar(2) not null, rfmo varchar(3) not null, rffn varchar(3) not null, rfup int not null,
  rfdl int not null, primary key (company_nr, cpac, cmod, flno, fdnm, vers, rele, cust));
insert into ttadv422 (cpac, cmod, flno, fdnm, vers, rele, cust, clab, rfpa, rfmo, rffn, rfup, rfdl) values
  ('tc', 'com', '001', 'emno', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tc', 'com', '001', 'nama', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tc', 'com', '001', 'dept', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tc', 'com', '001', 'mgno', 'B61', 'O', 'a', '', 'tc', 'com', '001', 1, 1),
  ('tc', 'com', '001', 'sdat', 'B61', 'O', 'a', '', '', '', '', 0, 0),
  ('tc', 'com', '001', 'hrat', 'B61', 'O', 'a', '', '', '', '', 0, 0);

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
