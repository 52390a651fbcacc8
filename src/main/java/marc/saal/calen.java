/*
 * Converts dates among the Gregorian, Julian and Hebrew calendars through one absolute day number,
 * and uses that number to find holidays, weekly readings with their haftarot, molad and tekoufa
 * times, and Roch Hodech flags, all as French display text. Each `_absolutefrom…` method adds up
 * month lengths and the days of earlier years. Each `…fromabsolute` method starts from a low
 * estimate of the year and steps forward by calling its `_absolutefrom…` partner. Hebrew month
 * lengths depend on the year length, which comes from `_hebrewcalendarelapseddays`. `_fetes`,
 * `_paracha`, `_hmoisanneefromabsolute` and others read the text built by `_hebrewfromabsolute`
 * back into numbers by character position, so they depend on that text's exact layout. Day numbers
 * modulo 7 give the weekday: 0 is Sunday and 6 is Shabbat.
 */
package marc.saal;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

/**
 * Code module of static methods; every method takes the BA context and passes it to its helpers,
 * and the stringfunctions helpers are initialised with processBA when it is set.
 */
public class calen {
/**
 * Instance through which `_dayofweekfromabsolute` reaches the `_dateutils` module.
 */
private static calen mostCurrent = new calen();
/**
 * Any call throws a RuntimeException, so this module cannot be handed out as an object.
 */
public static Object getObject() {
	throw new RuntimeException("Code module does not support this method.");
}
 /**
  * Table of 55 integers used by `_paracha`. Initialize must run before Items is read; `_paracha`
  * then either replaces Items with a literal array or copies entries 0 to 54 into it.
  */
 public static class _sidra {
public boolean IsInitialized;
public int[] Items;
public void Initialize() {
IsInitialized = true;
Items = new int[55];
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public Common __c = null;
/**
 * Read through mostCurrent by `_dayofweekfromabsolute` to get the day names.
 */
public dateutils _dateutils = null;
public main _main = null;
public scrollinglabels _scrollinglabels = null;
/**
 * Gregorian date to absolute day: the day of the month, plus the lengths of the earlier months of
 * that year, plus 365 days and the leap days for each earlier year. Example for 1 March 2000: 1 +
 * 31 + 29 = 61, then 365 × 1999 = 729635, and 499 − 19 + 4 = 484 leap days, giving 730180.
 */
public static long  _absolutefromgregorian(BA ba,long _dayofmonth,long _monthofyear,long _year) throws Exception{
long _c = 0L;
int _m = 0;
long _prioryears = 0L;
_c = _dayofmonth;
{
final int step4 = 1;
// For January the limit is 0, so the loop adds nothing.
final int limit4 = (int) (_monthofyear-1);
for (_m = (int) (1); (step4 > 0 && _m <= limit4) || (step4 < 0 && _m >= limit4); _m = ((int)(0 + _m + step4))) {
_c = (long) (_c+_lastdayofgregorianmonth(ba,_m,(int) (_year)));
 }
};
_prioryears = (long) (_year-1);
_c = (long) (_c+(365*_prioryears)+anywheresoftware.b4a.keywords.Common.Floor(_prioryears/(double)4)-anywheresoftware.b4a.keywords.Common.Floor(_prioryears/(double)100)+anywheresoftware.b4a.keywords.Common.Floor(_prioryears/(double)400));
return _c;
}
/**
 * Counts the days from 1 Tichri of the same Hebrew year up to the date, then adds
 * `_hebrewcalendarelapseddays` and a fixed offset. The result can then be compared with
 * `_absolutefromgregorian` days, as `_fetes`, `_paracha` and `_isbirkat` do. Months 1 to 6 come
 * after months 7 to the last one within a single year number, so for them the whole stretch from
 * Tichri to Adar is added first.
 */
public static long  _absolutefromhebrew(BA ba,long _dayofmonth,long _monthofyear,long _year) throws Exception{
long _c = 0L;
int _m = 0;
_c = _dayofmonth;
// The Hebrew year starts with month 7 (Tichri)
if (_monthofyear<7) { 
{
final int step5 = 1;
// In a leap year the limit is 13, so Adar II is counted.
final int limit5 = (int) (_lastmonthofhebrewyear(ba,_year));
for (_m = (int) (7); (step5 > 0 && _m <= limit5) || (step5 < 0 && _m >= limit5); _m = ((int)(0 + _m + step5))) {
_c = (long) (_c+_lastdayofhebrewmonth(ba,_m,_year));
 }
};
{
final int step8 = 1;
final int limit8 = (int) (_monthofyear-1);
for (_m = (int) (1); (step8 > 0 && _m <= limit8) || (step8 < 0 && _m >= limit8); _m = ((int)(0 + _m + step8))) {
_c = (long) (_c+_lastdayofhebrewmonth(ba,_m,_year));
 }
};
 }else {
{
final int step11 = 1;
final int limit11 = (int) (_monthofyear-1);
// For Tichri itself the loop runs from 7 to 6 and adds nothing. So 1 Tichri gives 1 + elapsed days
// − 1373429.
for (_m = (int) (7); (step11 > 0 && _m <= limit11) || (step11 < 0 && _m >= limit11); _m = ((int)(0 + _m + step11))) {
_c = (long) (_c+_lastdayofhebrewmonth(ba,_m,_year));
 }
};
 };
// `_hebrewfromabsolute` adds the same constant back when it estimates the year, so the two values
// must be changed together.
_c = (long) (_c+_hebrewcalendarelapseddays(ba,_year)-1373429);
return _c;
}
/**
 * Julian version of the same month walk. The leap days are simply one for every four earlier
 * years, and a fixed 2 is subtracted. Example for 1 March of year 4: 31 + 29 + 1 = 61, plus 1095,
 * plus 0 leap days, minus 2, giving 1154.
 */
public static long  _absolutefromjulian(BA ba,long _dayofmonth,long _monthofyear,long _year) throws Exception{
long _c = 0L;
int _m = 0;
long _prioryears = 0L;
_c = _dayofmonth;
{
final int step4 = 1;
final int limit4 = (int) (_monthofyear-1);
for (_m = (int) (1); (step4 > 0 && _m <= limit4) || (step4 < 0 && _m >= limit4); _m = ((int)(0 + _m + step4))) {
_c = (long) (_c+_lastdayofjulianmonth(ba,_m,(int) (_year)));
 }
};
_prioryears = (long) (_year-1);
_c = (long) (_c+(365*_prioryears)+anywheresoftware.b4a.keywords.Common.Floor(_prioryears/(double)4)-2);
return _c;
}
/**
 * Picks a name from the `_getdaysnames` list by d mod 7, so the list needs at least seven entries.
 * d must not be negative, because Java's % keeps the sign of d.
 */
public static String  _dayofweekfromabsolute(BA ba,long _d) throws Exception{
List _days = null;
_days = mostCurrent._dateutils._getdaysnames(ba);
return BA.ObjectToString(_days.Get((int) (_d%7)));
}
/**
 * Length of year y, taken as the difference between two consecutive elapsed-day counts.
 * `_longheshvan` and `_shortkislev` look only at its last digit: 355 counts as a long Heshvan, 353
 * as a short Kislev, and 354 as neither.
 */
public static int  _daysinhebrewyear(BA ba,long _year) throws Exception{
return (int) (_hebrewcalendarelapseddays(ba,_year+1)-_hebrewcalendarelapseddays(ba,_year));
}
/**
 * Takes a secular year and adds 3760 to get the Hebrew year that holds this Tamouz (month 4).
 */
public static long  _dixsepttamouz(BA ba,long _ysecu) throws Exception{
long _cjc = 0L;
_cjc = _absolutefromhebrew(ba,17,4,(long) (_ysecu+3760));
// Postponed to Sunday when it falls on Shabbat
if (_cjc%7==6) { 
_cjc = (long) (_cjc+1);};
return _cjc;
}
/**
 * Finds the holiday, if any, for absolute day `_jc` and returns {name, Torah reading, haftarah,
 * flag}. The flag is "1" on a match. The Hebrew year is read from the date text, and each holiday
 * day comes from `_absolutefromhebrew` or from a helper that takes the secular year `_ysecu` −
 * 3760.
 */
public static String[]  _fetes(BA ba,long _jc) throws Exception{
String[] _haftarot = null;
String[] _jecr = null;
String[] _jhaf = null;
String _hd = "";
stringfunctions _sf = null;
long _ysecu = 0L;
long _roshhashana = 0L;
int _indexfete = 0;
long _jeuneesther = 0L;
long _hanukkah = 0L;
long _pessah = 0L;
// Both reading arrays hold 32 entries, one for each holiday number from 1 to 32; 32 is the number
// used for the middle days of Souccoth.
_jecr = new String[]{"Béréchit 21,1-21,34; Va H' Pakad","Béréchit Chap. 22; Âkédath Yits'Hak","Vayikra 16,1-16,34 et 18,1-18,30","Vayikra 22,26-23,44; Chor o khéssev","Vayikra 22,26-23,44; Chor o khéssev","Dévarim 15,19-16,17; Kol haBékhor","Vézoth haBérakha et Béréchit 1,1-2,3","","","Chémot 32,11-14 et 34,1-10; VayeHal Moché","","Chémot 32,11-14 et 34,1-10; VayeHal Moché","Chémot 17,8-17,16; Vayavo Âmalek","","","Chémot 12,21-12,51; Michkhou","Vayikra 22,26-23,44; Chor o khéssev","Chémot 13,17-15,26; Vayehi béchalla'H","Dévarim 15,19-16,17; Kol haBékhor","Chémot 19,1-20,23; BaHodèch hachélichi","Dévarim 15,19-16,17; Kol haBékhor","Chémot 32,11-14 et 34,1-10; VayeHal Moché","","Dévarim 4,25-40 et Chémot 32,11-14 VayeHal...","Chémot 32,11-14 et 34,1-10; VayeHal Moché","","","Chémot 13,1-13,16; Kadech li","Chémot 22,25-23,19; Im Késsef","Chémot 34,1-34,26; Pessol lékha","Bémidbar 9,1-9,14; Bémidbar Sinaï",""};
_haftarot = new String[]{"I Samuel 1,1-2,10; Vayehi Ich é'Had","Jérémie 31,1-31,19; Ko amar..matsa","Isaïe 57,14-58,14; Solou solou et Jonas","Zacharie 14,1-14,21; Hiné Yom ba","I Rois 8,2-8,21; Vayikahalou el haMélekh","I Rois 8,54-8,66; Vayehi kékhalot Chélomo","Josué 1,1-1,9; Vayehi aHaré moth Moché","","","Isaïe 55,6-56,8; Dirchou H'","","Isaïe 55,6-56,8; Dirchou H'","Méguilath Esther","","","Josué 5,2-6,1 et 27; Baête ahi amar ","II Rois 23,1-23,9 et 21 à 25; Vayichla'H haMélekh","II Samuel 22,1-22,51; Vayedaber David","Isaïe 10,32-12,6; Ôd hayom bénov","Ezechiel 1,1-1,28 et 3,12; Vayehi bichlochim chana","Habakouk 2,20-3,19; Va H' béhékhal","Isaïe 55,6-56,8; Dirchou H'","","Isaïe 55,6-56,8 et Jér. 8,13-9,23 + Osée 14,2-10 + Michée 7,18-20","Isaïe 55,6-56,8; Dirchou H'","","","","","","",""};
_hd = "";
_sf = new stringfunctions();
_sf._initialize(ba.processBA == null ? ba : ba.processBA);
// Hebrew year: last four characters of "dd - Month - yyyy"
_ysecu = (long) (_sf._val(_sf._right(_hebrewfromabsolute(ba,_jc),4)));
_roshhashana = _absolutefromhebrew(ba,1,7,_ysecu);
if (_jc==_roshhashana) { 
_hd = "Roch Hachana 1er jour";_indexfete = (int) (1);};
if (_jc==_roshhashana+1) { 
_hd = "Second jour de Roch Hachana";_indexfete = (int) (2);};
// Guédalia is normally rosh + 2, but that day is a Shabbat when Rosh Hashana has residue 4. In
// that case the fast moves to rosh + 3.
if ((_jc==_roshhashana+2 && _jc%7!=6) || (_jc==_roshhashana+3 && _roshhashana%7==4)) { 
_indexfete = (int) (22);_hd = "Jeûne de Guédalia";};
if (_jc==_roshhashana+9) { 
_hd = "Yom Kippour";_indexfete = (int) (3);};
if (_jc==_roshhashana+14) { 
_hd = "Premier jour de Souccoth";_indexfete = (int) (4);};
if (_jc==_roshhashana+15) { 
_hd = "Second jour de Souccoth";_indexfete = (int) (5);};
// Days rosh + 16 to rosh + 20 become "Souccoth 3" to "Souccoth 7" through `_jc` − rosh − 13.
if (_jc>_roshhashana+15 && _jc<_roshhashana+21) { 
_hd = "Souccoth  "+anywheresoftware.b4a.keywords.Common.NumberFormat(_jc-_roshhashana-13,1,(int) (0));_indexfete = (int) (32);};
if (_jc==_roshhashana+21) { 
_hd = "Chemini Atseret";_indexfete = (int) (6);};
if (_jc==_roshhashana+22) { 
_hd = "SimHat Torah";_indexfete = (int) (7);};
_hanukkah = _absolutefromhebrew(ba,25,9,_ysecu);
// When the first or the eighth day falls on a Shabbat, neither named test matches. Days 2 to 7
// come from the range test below and are numbered `_jc` − hanukkah + 1.
if (_jc==_hanukkah && _jc%7!=6) { 
_hd = "Hanoucca 1";_indexfete = (int) (8);};
if (_jc==_hanukkah+7 && _jc%7!=6) { 
_hd = "Hanoucca 8";_indexfete = (int) (9);};
if (_jc>_hanukkah && _jc<_hanukkah+7) { 
_indexfete = (int) (27);_hd = "Hanoucca "+anywheresoftware.b4a.keywords.Common.NumberFormat(_jc-_hanukkah+1,1,(int) (0));};
if (_jc==_absolutefromhebrew(ba,10,10,_ysecu)) { 
_hd = "Jeûne du 10 Teveth";_indexfete = (int) (10);};
if (_jc==_absolutefromhebrew(ba,15,11,_ysecu)) { 
_hd = "Tou Bi Ch'vat";_indexfete = (int) (11);};
// These helpers take secular years and add 3760 back themselves.
_jeuneesther = _taanitesther(ba,_ysecu-3760);
if (_jc==_jeuneesther) { 
_indexfete = (int) (12);_hd = "Jeûne d'Esther";};
if (_jc==_yompourim(ba,_ysecu-3760)) { 
_indexfete = (int) (13);_hd = "Pourim";};
if (_jc==_yomhaatsmaout(ba,_ysecu-3760)) { 
_indexfete = (int) (14);_hd = "Yom ha'Âtsmaout";};
if (_jc==_absolutefromhebrew(ba,18,2,_ysecu)) { 
_indexfete = (int) (15);_hd = "Lag Ba 'Ômer";};
_pessah = _absolutefromhebrew(ba,15,1,_ysecu);
if (_jc==_pessah) { 
_indexfete = (int) (16);_hd = "Premier Jour de Pessa'H";};
if (_jc==_pessah+1) { 
_indexfete = (int) (17);_hd = "Second Jour de Pessa'H";};
// Days pessah + 2 to pessah + 5 map to numbers 28 to 31. For example, pessah + 2 gives 2 + 26 = 28
// and the name "Pessa'H 3".
if (_jc>_pessah+1 && _jc<_pessah+7) { 
_hd = "Pessa'H  "+anywheresoftware.b4a.keywords.Common.NumberFormat(_jc-_pessah+1,1,(int) (0));_indexfete = (int) (_jc+27-_pessah-1);};
if (_jc==_pessah+6) { 
_indexfete = (int) (18);_hd = "Cheviî chel Pessa'H";};
if (_jc==_pessah+7) { 
_indexfete = (int) (19);_hd = "A'harone Chel Pessa'H";};
// Chavouôth is placed 50 and 51 days after the first day of Pessa'H.
if (_jc==_pessah+50) { 
_indexfete = (int) (20);_hd = "Premier Jour de Chavouôth";};
if (_jc==_pessah+51) { 
_indexfete = (int) (21);_hd = "Second jour de Chavouôth";};
if (_jc==_absolutefromhebrew(ba,21,7,_ysecu)) { 
_indexfete = (int) (23);_hd = "Hochaâna Rabba";};
if (_jc==_tichabeav(ba,_ysecu-3760)) { 
_indexfete = (int) (24);_hd = "Tich'â Be Av";};
// The fast falls on the eve of Pessa'H unless that eve is a Shabbat. When Pessa'H falls on a
// Sunday (residue 0), the fast moves to pessah − 3, the Thursday before.
if ((_jc==_pessah-1 && _jc%7!=6) || (_jc==_pessah-3 && _pessah%7==0)) { 
_indexfete = (int) (26);_hd = "Jeûne des premiers nés";};
if (_jc==_dixsepttamouz(ba,_ysecu-3760)) { 
_indexfete = (int) (25);_hd = " Jeûne du Dix-Sept Tammouz";};
// _indexfete is 1-based and indexes both _jecr and _haftarot after the decrement. Later matches
// overwrite earlier ones, so for pessah + 6 the range test gives way to index 18.
if (_indexfete==0) { 
// With no match the result is three empty strings and the flag "0".
_jhaf = new String[]{"","","","0"};
 }else {
_indexfete = (int) (_indexfete-1);
_jhaf = new String[]{_hd,_jecr[_indexfete],_haftarot[_indexfete],"1"};
 };
return _jhaf;
}
/**
 * Absolute day to "dd/mm/yyyy". The year starts at floor(d/366), which never passes the true year
 * because no year is longer than 366 days, and steps forward while d reaches 1 January of the next
 * year. The month loop stops at the first month that starts after d. For a December date it
 * reaches month 13, which `_absolutefromgregorian` treats as one past the year's end. For example,
 * 730180 gives 01/03/2000.
 */
public static String  _gregorianfromabsolute(BA ba,long _d) throws Exception{
int _year = 0;
int _month = 0;
int _day = 0;
_year = (int) (anywheresoftware.b4a.keywords.Common.Floor(_d/(double)366));
while (_d>=_absolutefromgregorian(ba,1,1,_year+1)) {
_year = (int) (_year+1);
 }
;
_month = (int) (1);
while (_absolutefromgregorian(ba,1,_month,_year)<=_d) {
_month = _month+1;
 }
;
_month = _month-1;
_day = (int) (_d-_absolutefromgregorian(ba,1,_month,_year)+1);
// NumberFormat2 with grouping off prints the year as plain digits, without a thousands separator.
return anywheresoftware.b4a.keywords.Common.NumberFormat(_day,(int) (2),(int) (0))+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat(_month,(int) (2),(int) (0))+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Days elapsed before year `_hcyear` begins. The months before that year are 235 for each full
 * 19-year cycle, plus 12 for each earlier year of the current cycle, plus floor((7r + 1)/19) extra
 * months, where r is the year's position in the cycle. For example, year 20 has r = 0 and 235
 * months. `_h` counts time in units where 25920 make one day: whole days go into `_hcday`, and the
 * remainder decides the one-day postponements below.
 */
public static long  _hebrewcalendarelapseddays(BA ba,long _hcyear) throws Exception{
long _cyclenumber = 0L;
long _cyclemonths = 0L;
long _hcday = 0L;
long _h = 0L;
_cyclenumber = (long) (anywheresoftware.b4a.keywords.Common.Floor((_hcyear-1)/(double)19));
_cyclemonths = (long) (235*_cyclenumber+12*((_hcyear-1)%19)+anywheresoftware.b4a.keywords.Common.Floor((7*((_hcyear-1)%19)+1)/(double)19));
_h = (long) (13753*_cyclemonths+5604);
_hcday = (long) (anywheresoftware.b4a.keywords.Common.Floor(_h/(double)25920)+29*_cyclemonths+1);
_h = (long) (_h%25920);
// A remainder of 19440 or more always adds a day. Below that, a day is added only in two cases,
// each depending on a residue, a threshold, and whether this year or the one before is a leap
// year.
if (_h<19440) { 
if ((_hcday%7==2 && _h>=9924 && !(_hebrewleapyear(ba,_hcyear)))==anywheresoftware.b4a.keywords.Common.True || (_hcday%7==1 && _h>=16789 && _hebrewleapyear(ba,_hcyear-1))==anywheresoftware.b4a.keywords.Common.True) { 
_hcday = (long) (_hcday+1);
 };
 }else {
_hcday = (long) (_hcday+1);
 };
// A count with residue 0, 3 or 5 is moved one day later. One step is always enough, because the
// new residues 1, 4 and 6 are not in that set.
if (_hcday%7==0 || _hcday%7==3 || _hcday%7==5) { 
_hcday = (long) (_hcday+1);
 };
return _hcday;
}
/**
 * Absolute day to "dd - Month - yyyy". The year estimate adds the same offset as
 * `_absolutefromhebrew` and divides by 366, so it starts at or before the true year, then steps
 * forward while d reaches 1 Tichri of the next year. The month search starts at Tichri when d
 * falls before 1 Nissan of that year, and at Nissan otherwise. It then advances while d lies past
 * the last day of the current month.
 */
public static String  _hebrewfromabsolute(BA ba,long _d) throws Exception{
long _month = 0L;
String[] _monthname = null;
long _year = 0L;
long _day = 0L;
_monthname = new String[]{"Nissan","Iyyar","Sivan","Tamouz","Av","Eloul","Tichri","Heshvan","Kislev","Teveth","Chevat","Adar","Adar II"};
_year = (long) (anywheresoftware.b4a.keywords.Common.Floor((_d+1373429)/(double)366));
while (_d>=_absolutefromhebrew(ba,1,7,_year+1)) {
_year = (long) (_year+1);
 }
;
if (_d<_absolutefromhebrew(ba,1,1,_year)) { 
_month = (long) (7);}
else {
_month = (long) (1);};
while (_d>_absolutefromhebrew(ba,_lastdayofhebrewmonth(ba,_month,_year),_month,_year)) {
_month = (long) (_month+1);
 }
;
_day = (long) (_d-_absolutefromhebrew(ba,1,_month,_year)+1);
// Month 13 prints as "Adar II". Month 12 prints as "Adar" in both ordinary and leap years.
return anywheresoftware.b4a.keywords.Common.NumberFormat(_day,(int) (2),(int) (0))+" - "+_monthname[(int) (_month-1)]+" - "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Exactly 7 years in every 19 pass this test, because 7 and 19 share no factor. Example: 5784
 * gives 40489 mod 19 = 0, a leap year; 5785 gives 7, not a leap year.
 */
public static boolean  _hebrewleapyear(BA ba,long _y) throws Exception{
return ((1+7*_y)%19<7);
}
/**
 * Converts text such as "07:45" to minutes, taking the first two characters as hours and the last
 * two as minutes: 7 × 60 + 45 = 465. Whatever lies between them is ignored.
 */
public static long  _heureenmin(BA ba,String _h) throws Exception{
stringfunctions _sf = null;
_sf = new stringfunctions();
_sf._initialize(ba.processBA != null ? ba.processBA : ba);
return (long) (60*_sf._val(_sf._left(_h,2))+_sf._val(_sf._right(_h,2)));
}
/**
 * Returns {day, month, year} built from the Hebrew date of `_jour`. As worked below, the month
 * returned is the one after that date's month.
 */
public static int[]  _hmoisanneefromabsolute(BA ba,long _jour) throws Exception{
stringfunctions _sf = null;
String[] _monthname = null;
String _s = "";
int _j = 0;
int _m = 0;
int _a = 0;
int _b = 0;
_sf = new stringfunctions();
_monthname = new String[]{"Nissan","Iyyar","Sivan","Tamouz","Av","Eloul","Tichri","Heshvan","Kislev","Teveth","Chevat","Adar","Adar II"};
_s = _hebrewfromabsolute(ba,_jour);
_sf._initialize(ba.processBA == null ? ba : ba.processBA);
_j = (int) (_sf._val(_sf._left(_s,2)));
_a = (int) (_sf._val(_sf._right(_s,4)));
_m = 0;
// The name sits after the five-character "dd - " and before the seven-character " - yyyy", so it
// starts at character 6 and is len − 12 characters long. m becomes its 0-based index, with 0 for
// Nissan.
while (!(_sf._mid(_s,6,(int) (_sf._len(_s)-12))).equals(_monthname[_m])) {
_m = _m+1;
 }
;
// m + 2 is the following month in Nissan order. For Nissan to Av the year's month count is added,
// so that subtracting 6 counts from Tichri. Examples: Tichri (m = 6) gives 2; Nissan in an
// ordinary year gives 2 + 12 − 6 = 8, which is Iyyar; Eloul (m = 5) gives 1 and moves the year up
// by one.
_b = (int) (_m+2);
// Month number counted from Tichri
if (_b<=6) { 
_b = (int) (_b+_lastmonthofhebrewyear(ba,_a));};
_b = (int) (_b-6);
if (_b==1) { 
_a = (int) (_a+1);};
return new int[]{_j,_b,_a};
}
/**
 * Returns today's Hebrew day of the month when it lies between 6 and 15 inclusive, and 0
 * otherwise. Today is read from DateTime.Now.
 */
public static int  _isbirkat(BA ba) throws Exception{
stringfunctions _sf = null;
String _s = "";
int _js = 0;
_sf = new stringfunctions();
_sf._initialize(ba.processBA == null ? ba : ba.processBA);
_s = _hebrewfromabsolute(ba,_absolutefromgregorian(ba,DateTime.GetDayOfMonth(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetYear(DateTime.getNow())));
_js = (int) (Double.parseDouble(_sf._left(_s,2)));
if (_js<16 && _js>=6) { 
return _js;}
else {
return (int) (0);}
}
/**
 * True when the Hebrew day is the 1st or the 30th, judged from the first two characters of the
 * date text.
 */
public static boolean  _isrochhodech(BA ba,long _jc) throws Exception{
stringfunctions _sf = null;
String _s = "";
_sf = new stringfunctions();
_sf._initialize(ba.processBA == null ? ba : ba.processBA);
_s = _sf._left(_hebrewfromabsolute(ba,_jc),2);
if ((_s.equals("01")) || (_s.equals("30"))) { 
return anywheresoftware.b4a.keywords.Common.True;}
else {
return anywheresoftware.b4a.keywords.Common.False;}
}
/**
 * Returns "Tekoufa à : HH:MM" when a tekoufa falls on day `_jc`, and "" otherwise. t starts at
 * (`_jc` − 355) mod 1461, where 1461 = 4 × 365.25. It is then reduced by whole 365.25-day years,
 * shifted by 0.6875, and reduced by whole quarters of 91.3125 days.
 */
public static String  _istekoufa(BA ba,long _jc) throws Exception{
double _t = 0;
double _h = 0;
double _m = 0;
// With t in (0, 1], the tekoufa falls during this day. The time is (1 - t) × 24 hours, for example
// t = 0.25 gives "18:00".
_t = (_jc-355)%1461;
while (_t>=365.25) {
_t = _t-365.25;
 }
;
_t = _t-0.6875;
while (_t>=365.25/(double)4) {
_t = _t-365.25/(double)4;
 }
;
if (_t>1 || _t<=0) { 
return "";}
else {
_h = (1-_t)*24;
// `_t` is reused for the whole hours, and the minutes are rounded down. For example, t = 0.1 gives
// h = 21.6, then 21 hours and 36 minutes, so "21:36".
_t = anywheresoftware.b4a.keywords.Common.Floor(_h);
_m = anywheresoftware.b4a.keywords.Common.Floor((_h-_t)*60);
return "Tekoufa à : "+_minenheure(ba,(long) (_t*60+_m));
 }
}
/**
 * The same forward search as `_gregorianfromabsolute`, on the Julian scale.
 */
public static String  _julianfromabsolute(BA ba,long _d) throws Exception{
int _year = 0;
int _month = 0;
int _day = 0;
_year = (int) (anywheresoftware.b4a.keywords.Common.Floor(_d/(double)366));
while (_d>=_absolutefromjulian(ba,1,1,_year+1)) {
_year = (int) (_year+1);
 }
;
_month = (int) (1);
while (_absolutefromjulian(ba,1,_month,_year)<=_d) {
_month = _month+1;
 }
;
_month = _month-1;
_day = (int) (_d-_absolutefromjulian(ba,1,_month,_year)+1);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_day,(int) (2),(int) (0))+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat(_month,(int) (2),(int) (0))+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_year,(int) (4),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Builds a three-digit year code that `_paracha` switches on. Tens digit: 1 means a short Kislev,
 * 2 means neither month changed, 3 means a long Heshvan. Example: 235 means 1 Tichri has residue
 * 1, Heshvan is long, and 15 Nissan has residue 4.
 */
public static int  _kindofyear(BA ba,long _y) throws Exception{
int _j = 0;
// Hundreds: weekday of Rosh Hashana, tens: length of Heshvan/Kislev, units: weekday of Pessah
_j = (int) (100*(1+_absolutefromhebrew(ba,1,7,_y)%7));
if (anywheresoftware.b4a.keywords.Common.Not(_longheshvan(ba,_y))==anywheresoftware.b4a.keywords.Common.True) { 
if (_shortkislev(ba,_y)==anywheresoftware.b4a.keywords.Common.True) { 
_j = (int) (_j+10);}
else {
_j = (int) (_j+20);};
 }else if (anywheresoftware.b4a.keywords.Common.Not(_shortkislev(ba,_y))==anywheresoftware.b4a.keywords.Common.True) { 
_j = (int) (_j+30);};
_j = (int) (_j+1+_absolutefromhebrew(ba,15,1,_y)%7);
return _j;
}
/**
 * February has 29 days in years divisible by 4, unless y mod 400 is 100, 200 or 300: 1900 gives 28
 * and 2000 gives 29. switchObjectToInt returns the position of the matching value, and anything
 * else goes to default.
 */
public static int  _lastdayofgregorianmonth(BA ba,int _m,int _y) throws Exception{
int[] _daysinmonth = null;
_daysinmonth = new int[] {31,28,31,30,31,30,31,31,30,31,30,31};
if (_m!=2) { 
return _daysinmonth[(int) (_m-1)];};
if (_y%4!=0) { 
return (int) (28);}
switch (BA.switchObjectToInt((_y%400),(int) (100),(int) (200),(int) (300))) {
case 0: 
case 1: 
case 2: 
return (int) (28);
default: 
return (int) (29);
}
}
/**
 * Months 2, 4, 6, 10 and 13 always have 29 days. Month 12 has 29 only in an ordinary year, month 8
 * unless Heshvan is long, and month 9 when Kislev is short; all others have 30. The last two tests
 * each call `_daysinhebrewyear`, which computes `_hebrewcalendarelapseddays` twice.
 */
public static int  _lastdayofhebrewmonth(BA ba,long _m,long _y) throws Exception{
if (_m==2 || _m==4 || _m==6 || _m==10 || _m==13 || (_m==12 && anywheresoftware.b4a.keywords.Common.Not(_hebrewleapyear(ba,_y))) || (_m==8 && anywheresoftware.b4a.keywords.Common.Not(_longheshvan(ba,_y))) || (_m==9 && _shortkislev(ba,_y))) { 
return (int) (29);}
else {
return (int) (30);}
}
/**
 * In the Julian calendar February has 29 days every fourth year, with no century rule.
 */
public static int  _lastdayofjulianmonth(BA ba,int _m,int _y) throws Exception{
int[] _daysinmonth = null;
_daysinmonth = new int[] {31,28,31,30,31,30,31,31,30,31,30,31};
if (_m!=2) { 
return _daysinmonth[(int) (_m-1)];};
if (_y%4!=0) { 
return (int) (28);}
else {
return (int) (29);}
}
public static int  _lastmonthofhebrewyear(BA ba,long _year) throws Exception{
if (_hebrewleapyear(ba,_year)) { 
return (int) (13);}
else {
return (int) (12);}
}
/**
 * True when the year length ends in 5, for example 355 or 385.
 */
public static boolean  _longheshvan(BA ba,long _y) throws Exception{
return (_daysinhebrewyear(ba,_y)%10==5);
}
/**
 * Converts minutes to "HH:MM", so 465 gives "07:45". Hours are not wrapped at 24, so 1500 gives
 * "25:00".
 */
public static String  _minenheure(BA ba,long _total) throws Exception{
long _h = 0L;
long _m = 0L;
_h = (long) (anywheresoftware.b4a.keywords.Common.Floor(_total/(double)60));
_m = (long) (_total-60*_h);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_h,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_m,(int) (2),(int) (0));
}
/**
 * Molad of month `_m`, counted from Tichri as `_hmoisanneefromabsolute` returns it, in Hebrew year
 * `_a`. The result is "Day dd/mm/yyyy à HH h MM mn PP hal.". Time is carried as days `_nj`, hours
 * `_jengen` and parts, with 1080 parts to an hour, which is why minutes below are parts divided by
 * 18.
 */
public static String  _molad(BA ba,long _a,long _m) throws Exception{
String[] _days = null;
long _ana = 0L;
long _monep206 = 0L;
long _npjp = 0L;
long _nj = 0L;
long _chagper = 0L;
long _jengen = 0L;
String _dja = "";
String _date = "";
long _heures = 0L;
long _minutes = 0L;
long _ph470 = 0L;
_days = new String[]{"Dimanche","Lundi","Mardi","Mercredi","Jeudi","Vendredi","Samedi"};
_ana = (long) (_a-1);
// Months elapsed since the epoch
_chagper = (long) (anywheresoftware.b4a.keywords.Common.Floor(_ana/(double)19)*235);
// Months before the year use the same formula as `_hebrewcalendarelapseddays`, plus `_m` − 1
// months into the year.
_chagper = (long) (_chagper+12*(_ana%19)+anywheresoftware.b4a.keywords.Common.Floor((7*(_ana%19)+1)/(double)19)+_m-1);
_nj = (long) ((_chagper*29)+1);
_jengen = (long) (_chagper*12+5);
// Each month adds 793 parts. The month count is split so that each block of 1080 months adds 793
// whole hours directly, and only the remainder's parts are carried into hours by floor division.
_monep206 = (long) (_chagper%1080*793+204);
_jengen = (long) (_jengen+anywheresoftware.b4a.keywords.Common.Floor(_chagper/(double)1080)*793+anywheresoftware.b4a.keywords.Common.Floor(_monep206/(double)1080));
// Parts elapsed within the current day: the leftover parts plus 1080 for each hour past the last
// whole day.
_npjp = (long) (_monep206%1080+(_jengen%24)*1080);
_nj = (long) (_nj+anywheresoftware.b4a.keywords.Common.Floor(_jengen/(double)24));
// The hour of day is shifted by 18. When the shifted hour is 18 or more, the weekday and the date
// are taken one day earlier: the offset 1373429 is used instead of 1373428, and the weekday index
// is nj mod 7 − 1, with 0 wrapping to Samedi.
_heures = (long) ((_jengen+18)%24);
if (_heures>=18) { 
if (_nj%7==0) { 
_dja = _days[(int) (6)];}
else {
_dja = _days[(int) (_nj%7-1)];};
_date = _gregorianfromabsolute(ba,_nj-1373429);
 }else {
_dja = _days[(int) (_nj%7)];
_date = _gregorianfromabsolute(ba,_nj-1373428);
 };
// Parts within the hour split into minutes of 18 parts plus leftover halakim. For example, 500
// parts give 27 mn 14 hal.
_ph470 = (long) (_npjp%1080);
_minutes = (long) (anywheresoftware.b4a.keywords.Common.Floor(_ph470/(double)18));
_ph470 = (long) (_ph470%18);
return _dja+" "+_date+" à "+anywheresoftware.b4a.keywords.Common.NumberFormat(_heures,(int) (2),(int) (0))+" h "+anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,(int) (2),(int) (0))+" mn "+anywheresoftware.b4a.keywords.Common.NumberFormat(_ph470,(int) (2),(int) (0))+" hal.";
}
/**
 * Takes the Hebrew date 30 days before today. `_hmoisanneefromabsolute` returns the month after
 * that one, with its year, and both go to `_molad`.
 */
public static String  _moladprec(BA ba) throws Exception{
long _dj = 0L;
int[] _y_m = null;
_dj = _absolutefromgregorian(ba,DateTime.GetDayOfMonth(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetYear(DateTime.getNow()));
_y_m = _hmoisanneefromabsolute(ba,(long) (_dj-30));
return _molad(ba,_y_m[(int) (2)],_y_m[(int) (1)]);
}
/**
 * Finds the weekly portion and haftarah for the Shabbat on or after `_jc`. The result is a
 * "/"-separated string split into an array: portion and haftarah for the first schedule, portion
 * and haftarah for the second, then "1" or "0" for Roch Hodech in the next seven days.
 */
public static String[]  _paracha(BA ba,long _jc) throws Exception{
String[] _h1 = null;
String[] _p = null;
stringfunctions _sf = null;
long _yearp1 = 0L;
long _yearsidra = 0L;
int _typeann = 0;
long _rosh = 0L;
long _roshp1 = 0L;
int _sonrh = 0;
int _it = 0;
int _jch = 0;
int _b = 0;
int _haf = 62;
int _rh = 0;
long _jadar = 0L;
long _jpourim = 0L;
long _jnissan = 0L;
long _jpessah = 0L;
long _jkippour = 0L;
long _jhanukkah = 0L;
long _hanukkah = 0L;
long _hanukkahshabbat = 0L;
long _hs = 0L;
String _temp = "";
int _indexpp = 0;
int _hafindex = 0;
String _pp = "";
String _result = "";
_sf = new stringfunctions();
// Portion names 0 to 52 in reading order, followed by holiday readings 53 to 61.
_p = new String[]{"Bérechit","Noa'H","Lékh Lékha","Vayéra","Hayyei Sarah","Toledot","Vayétsé","Vayichla'H","Vayeshev","Mikets","Vayiggash","Vaye'Hi","Chémot","Vaéra","Bo","Bechalla'H","Yitro","Michpatim","Térouma","Tétsaveh","Ki Tissa","Vayak'hel","Pékoudé","Vayikra","Tsav","Chémini","Tazria","Métsorâ","A'Harei Moth","Kédochim","Émor","Béhar","Bé'Houkkotaï","Bémidbar","Nasso","Béha'âlotekha","Chéla'H Lékha","Kora'H","'Houkkat","Balak","Pin'Has","Mattot","Mass'êi","Dévarim","Vaét'Hannan","Êkev","Rééh","Chofetim","Ki Tétsé","Ki Tavo","Nitsavim","Vayélekh","Haazinou","Roch Hachana: Béréchit Chap.21; Va H' Pakad","Kippour: Vayikra 16,1-16,34 et 18,1-18,30","HH Souc.:Chémot 33,12-34,26; Rééh ata omer","HH Pess.:Chemot 33,12-34,26; Rééh Ata omer","Chav. 2:Dévarim 14,22-16,17. Âsser téâsser","Pess.1:Chémot 12,14-12,51; Véhaya hayom hazé","Soucc. 1:Vayikra 22,26-23,44; Chor o Khéssev","Chem.Ats:Dévarim 14,22-16,17; Âsser Téâsser","Pessah 8:Dévarim 14,22-16,17; Âsser téâsser"};
// Haftarot 0 to 61 pair with `_p` by index. Indexes 62 to 67 are the special Shabbatot, 68 the
// month blessing, 69 Roch Hodech, 70 the eve of Roch Hodech, 71 and 72 Hanukkah, and 73 the
// reading used with Vézoth Habérakha.
_h1 = new String[]{"Isaïe 42,5-43,10; Ko amar haEl H' boré","Isaïe 54,1-54,10; Roni Âkara","Isaïe 40,27-41,16; Lama Tomar","II Rois 4,1-4,23; Vé icha aHat","I Rois 1,1-1,31; Vé hamélekh David","Malachie 1,1-2,7; Massa Dévar H'","Osée 11,7-12,12; Véâmi Télouyim","Ôvadia 1,1-1,21; Hazone Ôvadia","Amos 2,6-3,8; Âl Chelocha Pich'ê","I Rois 3,15-4,1; Vayikats Chélomo","Ezechiel 37,15-37,28; Vayehi..vé ata ben Adam","I Rois 2,1-2,12; Vaykrévou yémé David","Jérémie 1,1-2,3; Divré Yirmihahou (sauf Tunisois)","Ezechiel 28,25-29,21; Békabetsti éte beth","Jérémie 46,13-28; haDavar achér dibér H' (sauf Tunisois)","Juges 5,1-5,31; Vatachar Dévorah (Chabbat Chira)","Isaïe 6,1-6,13; Bichnate Moth","Jérémie 34,8-22+33,25-26; haDavar achér haya","I Rois 5,12-6,13; Va H' natane Hokhma","Ezechiel 43,10-43,27; Ata ben Adam","I Rois 18,20-18,39; VayichlaH A'Hav","I Rois 7,13-7,26; VayichlaH haMélékh","I Rois 7,40-50; Vayaâss Hirom","Isaïe 43,21-44,23; Âm zou yatsarti","Jérémie 7,21-8,3+9,22-23; Ôlotékhem séfou","II Samuel 6,1-6,19; Vayossef Ôd","II Rois 4,42-5,19; Vé ich ba","II Rois 7,3-7,20; Vé ârbaâ anachim","Ezechiel 22,1-22,16; Vayehi dévar... hatichpoth","Ezechiel 20,2-20,20; Vayehi...daber eth zikné","Ezechiel 44,15-44,31; Véhakohanim","Jérémie 32,6-32,22; Vayomer Yirmyahou","Jérémie 16,19-17,14; H' Ôuzi","Osée 2,1-2,22; Véhaya Mispar","Juges 13,2-13,25; Vayehi Ich","Zacharie 2,14-4,7; Roni vésim'Hi","Josué 2,1-2,24; Vayichla'H Yéhochouâ","I Samuel 11,14-12,22; Vayomer Chémouel","Juges 11,1-11,33; Vé Yphta'H haguile'âdi","Michée 5,6-6,8; Vehaya Chéérith","I Rois 18,46-19,21; Veyad H' haya","Jérémie 1,1-2,3; Divré Yirmihaou","Jérémie 2,4-2,28 + 4,1-2; Chimê'ou Devar H'","Isaïe 1,1-1,27; Hazone Yéshayaou","Isaïe 40,1-40,26; NaHamou naHamou","Isaïe 49,14-51,3; Vatomér Tsione","Isaïe 54,11-55,5; Âniya Soara","Isaïe 51,12-52,12; Anokhi anokhi","Isaïe 54,1-54,10; Roni âkara","Isaïe 60,1-60,22; Koumi Ori","Isaïe 61,10-63,9; Soss Assiss","Osée 14,2-14,10 et Michée 7,18-7,20; Chouva Israël","II Samuel 22,1-22,51; Vayedaber David ..divré hachira","I Samuel 1,1-2,10; Vayehi Ich é'Had","Isaïe 57,14-58,14; Solou solou et Jonas","Ezechiel 38,18-39,16; Véhaya bayom ahou","Ezechiel 37,1-37,14; Hayéta âlaï yad","Habakouk 2,20-3,19; Va H' béhékhal","Josué 5,2-6,1 et 27; Baête ahi amar","Zacharie 14,1-14,21; Hiné yom ba"," I Rois 8,54-8,66; Vayehi kékhalot Chélomo","Isaïe 10,32-12,6; Ôd hayom bénov","Chabbat Chekalim: II Rois 11,17-12,17; Vayikhrot Yéoyada","Chabbat Zakhor: I Samuel 15,1-15,34; Vayomer Chémouel","Chabbat Parah: Ezechiel 36,16-36,36; Ben Adam","Chabbat HaHodech: Ezechiel 45,18-46,18; Ko amar H' Elokim","Chabbat Hagadol: Malachie 3,4-3,24; Véâreva la H'","Chabbat Chouva:Osée 14,2-14,10 et Joel 2,15-2,17"," - Bénédiction du Mois ","Roch Hodech: Isaïe 66,1-66,24; Hachamaïm Kisse'ï","Veille de R.H.; I Sam. 20,18-20,42; Vayomer lo Yéonatane","Hanoucca 1: Zach. 2:14-4:7; Roni Vésim'Hi","Hanoucca 2: I Rois 7,40-7,50; Vayaâss Hirom","Josué 1,1-1,9; Vayehi aHaré moth Moché"};
_sidra _s0 = new _sidra();
_sidra _s1 = new _sidra();
_sidra _s2 = new _sidra();
_sidra _s3 = new _sidra();
_sidra _s4 = new _sidra();
_sidra _s5 = new _sidra();
_sidra _s6 = new _sidra();
_sidra _s7 = new _sidra();
_sidra _s8 = new _sidra();
_sidra _s9 = new _sidra();
_sidra _s10 = new _sidra();
_sidra _s11 = new _sidra();
_sidra _s12 = new _sidra();
_sidra _s13 = new _sidra();
_sidra _s14 = new _sidra();
_sidra _si = new _sidra();
_s0.Initialize();
_s1.Initialize();
_s2.Initialize();
_s3.Initialize();
_s4.Initialize();
_s5.Initialize();
_s6.Initialize();
_s7.Initialize();
_s8.Initialize();
_s9.Initialize();
_s10.Initialize();
_s11.Initialize();
_s12.Initialize();
_s13.Initialize();
_s14.Initialize();
_si.Initialize();
_sf._initialize(ba.processBA == null ? ba : ba.processBA);
// Weekly portions per kind of year; values above 100 mean two joined portions
_s0.Items = new int[]{51,52,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,56,28,29,30,31,32,33,57,34,35,36,37,138,40,141,43,44,45,46,47,48,49,150,0};
_s1.Items = new int[]{51,52,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,121,23,24,56,25,126,128,30,131,33,34,35,36,37,38,39,40,141,43,44,45,46,47,48,49,150,0,0,0,0,0};
_s2.Items = new int[]{51,52,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,121,23,24,56,25,126,128,30,131,33,57,34,35,36,37,138,40,141,43,44,45,46,47,48,49,150,0,0,0,0,0};
_s3.Items = new int[]{51,52,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,58,61,28,29,30,31,32,33,34,35,36,37,38,39,40,141,43,44,45,46,47,48,49,50};
_s4.Items = new int[]{52,54,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,56,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50};
_s5.Items = new int[]{52,54,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,121,23,24,58,61,25,126,128,30,131,33,34,35,36,37,38,39,40,141,43,44,45,46,47,48,49,50,0,0,0,0};
_s6.Items = new int[]{52,54,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,56,25,126,128,30,131,33,34,35,36,37,38,39,40,141,43,44,45,46,47,48,49,50,0,0,0,0};
_s7.Items = new int[]{52,54,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,56,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,150};
_s8.Items = new int[]{53,52,59,60,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,121,23,24,56,25,126,128,30,131,33,34,35,36,37,38,39,40,141,43,44,45,46,47,48,49,50,0,0,0,0};
_s9.Items = new int[]{53,52,59,60,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,56,28,29,30,31,32,33,34,35,36,37,38,39,40,141,43,44,45,46,47,48,49,150};
_s10.Items = new int[]{53,52,59,60,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,121,23,24,56,25,126,128,30,131,33,34,35,36,37,38,39,40,141,43,44,45,46,47,48,49,150,0,0,0,0};
_s11.Items = new int[]{53,52,59,60,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,56,28,29,30,31,32,33,57,34,35,36,37,138,40,141,43,44,45,46,47,48,49,150};
_s12.Items = new int[]{52,54,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,121,23,24,58,25,126,128,30,31,32,33,34,35,36,37,38,39,40,141,43,44,45,46,47,48,49,50,0,0,0,0};
_s13.Items = new int[]{51,52,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,56,28,29,30,31,32,33,34,35,36,37,38,39,40,141,43,44,45,46,47,48,49,150,0};
_s14.Items = new int[]{51,52,55,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,58,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50};
// Hebrew year of `_jc`, read from the last four characters of the date text.
_yearp1 = (long) (_sf._val(_sf._right(_hebrewfromabsolute(ba,_jc),4)));
_typeann = _kindofyear(ba,_yearp1);
_rosh = _absolutefromhebrew(ba,1,7,_yearp1);
_yearsidra = _yearp1+1;
_roshp1 = _absolutefromhebrew(ba,1,7,_yearsidra);
// Checked before `_jc` is moved to Shabbat: `_sonrh` becomes 1 when any of the seven days after
// `_jc` is Roch Hodech.
for (_it = 1; _it <= 7; _it++) {
if (_isrochhodech(ba,(long) (_jc+_it))) { 
_sonrh = 1;
break;};
 }
// First Shabbat of the year, and the Shabbat on or after the given day
while ((_rosh%7!=6)) {
_rosh = (long) (_rosh+1);
 }
;
while ((_jc%7!=6)) {
_jc = (long) (_jc+1);
 }
;
// The fixed Roch Hachana readings apply only when the Shabbat is itself 1 Tichri of the next year.
if (_jc!=_roshp1) { 
_jch = (int) (0);
// Both `_rosh` and `_jc` are Shabbatot and `_rosh` is not later, so stepping by 7 reaches `_jc`.
// `_jch` is then the week index.
while ((_rosh!=_jc)) {
_jch = (int) (_jch+1);
_rosh = (long) (_rosh+7);
 }
;
// A Shabbat past 1 Tichri of the next year belongs to that year's schedule. It can only be that
// year's first Shabbat, because `_jc` moved at most six days, so the index is 0.
if (_jc>_roshp1) { 
_typeann = _kindofyear(ba,_yearsidra);
_jch = (int) (0);
 }else {
_yearsidra = _yearp1;
 };
// Each year code selects a table; 235 and 325 share one, as do 237 and 327. Any other code leaves
// `_si` at the zeros from Initialize, which gives portion 0.
switch (BA.switchObjectToInt(_typeann,(int) (213),(int) (215),(int) (235),(int) (325),(int) (237),(int) (327),(int) (511),(int) (527),(int) (531),(int) (533),(int) (711),(int) (713),(int) (733),(int) (735))) {
case 0: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s1.Items[_b]; }
 break;
case 1: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s0.Items[_b]; }
 break;
case 2: 
case 3: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s2.Items[_b]; }
 break;
case 4: 
case 5: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s3.Items[_b]; }
 break;
case 6: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s4.Items[_b]; }
 break;
case 7: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s5.Items[_b]; }
 break;
case 8: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s6.Items[_b]; }
 break;
case 9: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s7.Items[_b]; }
 break;
case 10: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s8.Items[_b]; }
 break;
case 11: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s9.Items[_b]; }
 break;
case 12: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s10.Items[_b]; }
 break;
case 13: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s11.Items[_b]; }
 break;
default: 
 break;
}
;
// Sets the Roch Hodech haftarah: 70 when tomorrow is Roch Hodech, and 69 when the Shabbat itself
// is, except on 1 Tichri.
_rh = _isrochhodech(ba,(long) (_jc+1)) ? 70 : 0;
if (_isrochhodech(ba,_jc) && !_sf._left(_hebrewfromabsolute(ba,_jc),11).equals("01 - Tichri")) { 
_rh = 69;};
// `_jadar` is the number of days from the Shabbat to the 1st of the last month. From 0 to 6 keeps
// 62 (Chekalim); otherwise the Roch Hodech value, which may be 0, replaces it. The tests below
// overwrite in order: Zakhor when the 14th of that month is 0 to 6 days ahead, HaHodech or Parah
// when 1 Nissan is 0 to 6 or 7 to 13 days ahead, Hagadol when 15 Nissan is 1 to 7 days ahead, and
// Chouva when 10 Tichri is 1 to 8 days ahead.
_jadar = _absolutefromhebrew(ba,1,_lastmonthofhebrewyear(ba,_yearsidra),_yearsidra)-_jc;
if (_jadar>=7 || _jadar<0) { 
_haf = _rh;};
_jpourim = _jadar+13;
if (_jpourim<7 && _jpourim>=0) { 
_haf = 63;};
_jnissan = _absolutefromhebrew(ba,1,1,_yearsidra)-_jc;
if (_jnissan<7 && _jnissan>=0) { 
_haf = 65;};
if (_jnissan<14 && _jnissan>=7) { 
_haf = 64;};
// _jnissan + 14 is the distance to 15 Nissan. Values 1 to 7 select the Shabbat just before Pessa'H
// (66).
_jpessah = _jnissan+14;
if (_jpessah<=7 && _jpessah>0) { 
_haf = 66;};
_jkippour = _absolutefromhebrew(ba,10,7,_yearsidra)-_jc;
if (_jkippour>0 && _jkippour<9) { 
_haf = 67;};
// `_jc` is a Shabbat, so the 0 to 6 range matches only when `_jc` is the first Shabbat on or after
// 25 Kislev.
_hanukkah = _absolutefromhebrew(ba,25,9,_yearsidra);
_hanukkahshabbat = _hanukkah;
while ((_hanukkahshabbat%7!=6)) {
_hanukkahshabbat = (long) (_hanukkahshabbat+1);
 }
;
_jhanukkah = _hanukkahshabbat-_jc;
if (_jhanukkah<7 && _jhanukkah>=0) { 
_haf = 71;};
// Haftarah 72 applies only when nothing else was chosen and hanukkah + 7 is itself a Shabbat,
// since the search stops at the first Shabbat on or after that day.
if (_haf==0) { 
_hs = (long) (_hanukkah+7);
while ((_hs%7!=6)) {
_hs = (long) (_hs+1);
 }
;
if (_hs<=_hanukkah+7) { 
_jhanukkah = _hs-_jc;
if (_jhanukkah<7 && _jhanukkah>=0) { 
_haf = 72;};
 };
 };
// The month blessing is used when Roch Hodech falls on one of the next seven days. For tomorrow it
// also requires that the Shabbat itself is not Roch Hodech.
if (_isrochhodech(ba,(long) (_jc+1)) && anywheresoftware.b4a.keywords.Common.Not(_isrochhodech(ba,_jc))) { 
_temp = _h1[(int) (68)];}
else {
_temp = "";};
for (_b = 2; _b <= 7; _b++) {
if (_isrochhodech(ba,(long) (_jc+_b))) { 
_temp = _h1[(int) (68)];};
 }
// The blessing is dropped when the date a week later is in Tichri, judged from the six characters
// starting at position 6 of its text; otherwise it is set again.
if ((_temp).equals("") == false) { 
if ((_sf._mid(_hebrewfromabsolute(ba,_jc+7),6,6)).equals("Tichri")) { 
_temp = "";
 }else {
_temp = _h1[(int) (68)];
 };
 };
// Example: 121 sets the index to 22, giving "Vayak'hel et Pékoudé" with haftarah 22. 150 gives
// "Nitsavim et Vayélekh" and lowers the index to 50, so Nitsavim's haftarah is used.
_indexpp = _si.Items[_jch];
if (_indexpp>100) { 
_indexpp = (int) (_indexpp-99);
_pp = _p[(int) (_indexpp-1)]+" et "+_p[_indexpp];
if (_indexpp==51) { 
_indexpp = (int) (_indexpp-1);};}
else {
_pp = _p[_indexpp];};
// Pin'Has (40) on or after 17 Tamouz of that year takes haftarah 41 instead.
_hafindex = (_indexpp==40 && _jc>=_dixsepttamouz(ba,_yearsidra-3760)) ? _indexpp+1 : _indexpp;
// A nonzero `_haf` replaces the portion's own haftarah, and `_temp` follows after a space.
_result = _pp+"/"+_h1[_haf!=0 ? _haf : _hafindex]+" "+_temp+"/";
// Second schedule for some kinds of year
switch (BA.switchObjectToInt(_typeann,(int) (215),(int) (235),(int) (325),(int) (237),(int) (327),(int) (527),(int) (735))) {
case 0: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s13.Items[_b]; }
 break;
case 1: 
case 2: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s1.Items[_b]; }
 break;
case 3: 
case 4: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s14.Items[_b]; }
 break;
case 5: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s12.Items[_b]; }
 break;
case 6: 
for (_b = 0; _b <= 54; _b++) { _si.Items[_b] = _s9.Items[_b]; }
 break;
default: 
 break;
}
;
// For codes not listed above, `_si` still holds the first table, so the second schedule repeats
// the first.
_indexpp = _si.Items[_jch];
if (_indexpp>100) { 
_indexpp = (int) (_indexpp-99);
_result = _result+_p[(int) (_indexpp-1)]+" et "+_p[_indexpp]+"/";
if (_indexpp==51) { 
_indexpp = (int) (_indexpp-1);};}
else if (_indexpp!=60) { 
_result = _result+_p[_indexpp]+"/";}
else {
_result = _result+"Vézoth Habérakha et Berechit 1,1-2,3/";};
if (_indexpp==40 && _jc>=_dixsepttamouz(ba,_yearsidra-3760)) { 
_indexpp = (int) (_indexpp+1);};
if (_indexpp==60) { 
_indexpp = (int) (73);};
if (_haf!=0) { 
_indexpp = _haf;};
_result = _result+_h1[_indexpp]+" "+_temp+"/"+BA.NumberToString(_sonrh);
// When the final index is 56 and `_jc` is 21 Nissan, the whole result is replaced by fixed Pessa'H
// 7 text, which splits into six fields.
if (_indexpp==56 && _jc==_absolutefromhebrew(ba,21,1,_yearsidra)) { 
_result = "Pessa'H 7 : Chémot 13,17-15,26; Vayehi béchalla'H/II Samuel 22,1-22,51; Vayedaber David/Pessa'H 7 : Chémot 13,17-15,26; Vayehi béchalla'H/II Samuel 22,1-22,51; Vayedaber David/ "+_temp+"/"+BA.NumberToString(_sonrh);};
return Regex.Split("\\/",_result);
 }else {
// On a Shabbat that is 1 Tichri, both schedules give the same readings and the flag is "1".
_result = "Roch Hachana 1: Berechit 21,1-21,34; Va H' Pakad/I Samuel 1,1-2,10; Vayehi Ich é'Had"+"/"+"Roch Hachana 1: Berechit 21,1-21,34; Va H' Pakad/I Samuel 1,1-2,10; Vayehi Ich é'Had"+"/1";
return Regex.Split("\\/",_result);
 }
}
/**
 * Parses `_molad` text. The date is the ten characters after the first space. The hour is the
 * three characters from two positions after "à", and the minutes are the three characters from six
 * positions after "à"; parseDouble ignores the included spaces. The first result is a count of
 * minutes at 1440 per day. With `_fin` false it is the start of the day seven days after the molad
 * date. With `_fin` true it is day `_pjh` + `_nj` at `_hmol` + 18 hours plus `_mmol` + 22 minutes.
 */
public static long[]  _parsemol(BA ba,String _s,long _nj,boolean _fin) throws Exception{
int _i1 = 0;
String _jmol = "";
long _pjh = 0L;
String _smol2 = "";
int _i2 = 0;
int _hmol = 0;
String _smol3 = "";
int _mmol = 0;
_i1 = _s.indexOf(" ");
_jmol = _s.substring(_i1+1,_i1+11);
_pjh = _absolutefromgregorian(ba,(long) (Double.parseDouble(_jmol.substring(0,2))),(long) (Double.parseDouble(_jmol.substring(3,5))),(long) (Double.parseDouble(_jmol.substring(6,_jmol.length()))));
_smol2 = _s.substring(_i1,_s.length());
_i2 = _smol2.indexOf("à");
_hmol = (int) (Double.parseDouble(_smol2.substring(_i2+2,_i2+5)));
_smol3 = _smol2.substring(_i2+6,_smol2.length());
_mmol = (int) (Double.parseDouble(_smol3.substring(0,3)));
if (_fin==anywheresoftware.b4a.keywords.Common.False) { 
return new long[]{_pjh*1440+7*1440,_hmol,_mmol};
 }else {
return new long[]{(_pjh+_nj)*1440+(_hmol+18)*60+_mmol+22,_hmol,_mmol};
 }
}
/**
 * Takes the Julian year of `_jc`, adds one, and returns 26 March of that Julian year minus 125
 * days.
 */
public static long  _sheela(BA ba,long _jc) throws Exception{
stringfunctions _sf = null;
_sf = new stringfunctions();
_sf._initialize(ba.processBA == null ? ba : ba.processBA);
return _absolutefromjulian(ba,26,3,(int) (_sf._val(_sf._right(_julianfromabsolute(ba,_jc),4)))+1)-125;
}
/**
 * True when the year length ends in 3, for example 353 or 383.
 */
public static boolean  _shortkislev(BA ba,long _y) throws Exception{
return (_daysinhebrewyear(ba,_y)%10==3);
}
public static long  _taanitesther(BA ba,long _ysecu) throws Exception{
long _pourim = 0L;
long _jeune = 0L;
_pourim = _yompourim(ba,_ysecu);
_jeune = _pourim-1;
// Brought forward to Thursday when Pourim falls on Sunday
if (_pourim%7==0) { 
_jeune = _jeune-2;};
return _jeune;
}
/**
 * 9 Av of Hebrew year `_ysecu` + 3760, moved to Sunday when it falls on Shabbat.
 */
public static long  _tichabeav(BA ba,long _ysecu) throws Exception{
long _tisha = 0L;
_tisha = _absolutefromhebrew(ba,9,5,_ysecu+3760);
if (_tisha%7==6) { 
_tisha = _tisha+1;};
return _tisha;
}
/**
 * 5 Iyyar, moved by its residue. Shabbat (6) goes back two days and Friday (5) back one, both
 * landing on Thursday. Monday (1) moves to Tuesday, and other days stay put.
 */
public static long  _yomhaatsmaout(BA ba,long _ysecu) throws Exception{
long _h = 0L;
long _j = 0L;
_h = _absolutefromhebrew(ba,5,2,_ysecu+3760);
switch (BA.switchObjectToInt((int) (_h%7),6,5,1)) {
case 0: 
_j = _h-2;
 break;
case 1: 
_j = _h-1;
 break;
case 2: 
_j = _h+1;
 break;
default: 
_j = _h;
 break;
}
;
return _j;
}
/**
 * The 14th of the last month: Adar in an ordinary year, Adar II in a leap year.
 */
public static long  _yompourim(BA ba,long _ysecu) throws Exception{
return _absolutefromhebrew(ba,14,_lastmonthofhebrewyear(ba,_ysecu+3760),_ysecu+3760);
}
public static String  _process_globals() throws Exception{
return "";
}
}
