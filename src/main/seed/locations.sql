-- Seed of the bundled location database. The build turns it into the encrypted asset that
-- app.data.DatabaseCopier copies on the first start (tools/resources.sh, tools/DatabaseAsset.java).
CREATE TABLE Information (Value TEXT);
INSERT INTO Information VALUES ('400');

-- Places for the calculated times: coordinates in degrees, SM = standard meridian in degrees
-- (the standard UTC offset times 15; the summer-time setting adds to it).
CREATE TABLE data (IKODU INTEGER, KKOD INTEGER, UKOD INTEGER, ENLEM TEXT, BOYLAM TEXT, SM INTEGER,
  PS TEXT, AKTIF TEXT, ULKEADI_TR TEXT, SEHIRADI_TR TEXT, ILCEADI_TR TEXT, ULKEADI_EN TEXT,
  SEHIRADI_EN TEXT, ILCEADI_EN TEXT, SIRA_NO INTEGER);
INSERT INTO data VALUES (1, 34, 1, '41.012', '28.974', 30, '', 'A', 'TÜRKİYE', 'İSTANBUL', 'FATİH', 'TURKEY', 'ISTANBUL', 'FATIH', 1);
INSERT INTO data VALUES (2, 6, 1, '39.920', '32.854', 30, '', 'A', 'TÜRKİYE', 'ANKARA', 'ÇANKAYA', 'TURKEY', 'ANKARA', 'CANKAYA', 2);
INSERT INTO data VALUES (3, 35, 1, '38.419', '27.129', 30, '', 'A', 'TÜRKİYE', 'İZMİR', 'KONAK', 'TURKEY', 'IZMIR', 'KONAK', 3);
INSERT INTO data VALUES (4, 101, 2, '52.520', '13.405', 15, '', 'A', 'ALMANYA', 'BERLİN', 'MİTTE', 'GERMANY', 'BERLIN', 'MITTE', 4);
INSERT INTO data VALUES (5, 201, 3, '51.507', '-0.128', 0, '', 'A', 'BİRLEŞİK KRALLIK', 'LONDRA', 'WESTMİNSTER', 'UNITED KINGDOM', 'LONDON', 'WESTMINSTER', 5);
INSERT INTO data VALUES (6, 301, 4, '21.423', '39.826', 45, '', 'A', 'SUUDİ ARABİSTAN', 'MEKKE', 'MEKKE', 'SAUDI ARABIA', 'MECCA', 'MECCA', 6);
INSERT INTO data VALUES (7, 401, 5, '-6.175', '106.827', 105, '', 'A', 'ENDONEZYA', 'CAKARTA', 'MERKEZ CAKARTA', 'INDONESIA', 'JAKARTA', 'CENTRAL JAKARTA', 7);
INSERT INTO data VALUES (8, 501, 6, '40.783', '-73.971', -75, '', 'A', 'ABD', 'NEW YORK', 'MANHATTAN', 'USA', 'NEW YORK', 'MANHATTAN', 8);
INSERT INTO data VALUES (9, 601, 7, '30.044', '31.236', 30, '', 'P', 'MISIR', 'KAHİRE', 'KAHİRE', 'EGYPT', 'CAIRO', 'CAIRO', 9);

-- Districts of the prayer-times server (times downloaded by district id).
CREATE TABLE diyanet_ulke (ULKE_ID INTEGER, ULKE_TR TEXT, ULKE_EN TEXT);
INSERT INTO diyanet_ulke VALUES (2, 'TÜRKİYE', 'TURKEY');
INSERT INTO diyanet_ulke VALUES (13, 'ALMANYA', 'GERMANY');
CREATE TABLE diyanet_sehir (SEHIR_ID INTEGER, SEHIR_TR TEXT, SEHIR_EN TEXT);
INSERT INTO diyanet_sehir VALUES (539, 'İSTANBUL', 'ISTANBUL');
INSERT INTO diyanet_sehir VALUES (506, 'ANKARA', 'ANKARA');
INSERT INTO diyanet_sehir VALUES (560, 'İZMİR', 'IZMIR');
INSERT INTO diyanet_sehir VALUES (882, 'BERLİN', 'BERLIN');
CREATE TABLE diyanet_ilce (SIRA_NO INTEGER, ILCE_ID INTEGER, ILCE_TR TEXT, ILCE_EN TEXT, SEHIR_ID INTEGER, ULKE_ID INTEGER);
INSERT INTO diyanet_ilce VALUES (1, 9541, 'İSTANBUL', 'ISTANBUL', 539, 2);
INSERT INTO diyanet_ilce VALUES (2, 9206, 'ANKARA', 'ANKARA', 506, 2);
INSERT INTO diyanet_ilce VALUES (3, 9560, 'İZMİR', 'IZMIR', 560, 2);
INSERT INTO diyanet_ilce VALUES (4, 10783, 'BERLİN', 'BERLIN', 882, 13);
