/*
 * Formats dates and times in Portuguese for a fixed UTC-3 zone, using shared static
 * SimpleDateFormat instances and two shared calendars. Each public method locks the formatter it
 * uses, because SimpleDateFormat keeps mutable state. The long-form methods also read a calendar
 * under that same lock to look up the weekday name. The static block sets the zone on every
 * formatter and on both calendars before any method can run, and getData parses dd/MM/yyyy
 * strictly.
 */
package util.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class FormatadorData {

    private final static Locale LOCALE = new Locale("pt", "BR");
    private final static int SESSENTA = 60;

    private static SimpleDateFormat dataCompactaFormat = new SimpleDateFormat("dd/MM/yyyy", LOCALE);
    private static SimpleDateFormat dataHoraFormat = new SimpleDateFormat("dd MMMMM yyyy - HH:mm", LOCALE);
    private static SimpleDateFormat dataHoraLogFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", LOCALE);
    private static SimpleDateFormat dataExtFormat = new SimpleDateFormat(", dd 'de' MMMMM 'de' yyyy", LOCALE);
    private static SimpleDateFormat dataExtComHoraFormat = new SimpleDateFormat(", dd 'de' MMMMM 'de' yyyy, HH:mm:ss", LOCALE);
    private static SimpleDateFormat mesFormat = new SimpleDateFormat("MM", LOCALE);
    private static SimpleDateFormat anoFormat = new SimpleDateFormat("yyyy", LOCALE);
    private static SimpleDateFormat horaMainframeFormat = new SimpleDateFormat("HHmmss", LOCALE);
    private static SimpleDateFormat horaMinutoFormat = new SimpleDateFormat("HH:mm'h'", LOCALE);
    private static SimpleDateFormat dataHoraUltimoAcesso = new SimpleDateFormat("dd/MM/yyyy '\u00e0s' HH'h'mm'm'", LOCALE);

    /**
     * Index 0 is empty so that month numbers 1 to 12 index directly; some names carry HTML
     * entities and render correctly only in HTML.
     */
    private static final String[] MESES = { "", "Janeiro", "Fevereiro", "Mar&ccedil;o",
                                            "Abril", "Maio", "Junho", "Julho", "Agosto",
                                            "Setembro", "Outubro", "Novembro", "Dezembro" };

    /**
     * Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
     */
    private static final String[] DIAS = { "", "Domingo", "Segunda", "Ter\u00e7a",
                                           "Quarta", "Quinta", "Sexta", "S&aacute;bado" };

    /**
     * Shared and mutable: cal is only touched under the dataExtFormat lock and calHora only under
     * the dataExtComHoraFormat lock.
     */
    private static GregorianCalendar cal;
    private static GregorianCalendar calHora;

    static {
        // Fixed offset of -3 hours in milliseconds (-3 * 60 * 60 * 1000), with no daylight-saving
        // rule.
        SimpleTimeZone stz = new SimpleTimeZone(-3 * SESSENTA * SESSENTA * 1000, "BRL");
        dataCompactaFormat.setTimeZone(stz);
        // Only this formatter is strict, so getData rejects an out-of-range day or month with
        // ParseException instead of rolling it over.
        dataCompactaFormat.setLenient(false);
        dataHoraFormat.setTimeZone(stz);
        dataHoraLogFormat.setTimeZone(stz);
        dataExtFormat.setTimeZone(stz);
        dataExtComHoraFormat.setTimeZone(stz);
        mesFormat.setTimeZone(stz);
        anoFormat.setTimeZone(stz);
        horaMainframeFormat.setTimeZone(stz);
        horaMinutoFormat.setTimeZone(stz);
        dataHoraUltimoAcesso.setTimeZone(stz);
        cal = new GregorianCalendar(stz, LOCALE);
        calHora = new GregorianCalendar(stz, LOCALE);
    }

    private FormatadorData () {
        // Classe não pode ser instanciada
    }


    public static String getDataHora (Date data) {
        String s;

        synchronized (dataHoraFormat) {
            // Lower-casing applies to the whole result, which puts the month name from MMMMM in
            // lower case.
            s = dataHoraFormat.format(data).toLowerCase();
        }

        return s;
    }

    public static String getDataHora () {
        String s;

        synchronized (dataHoraFormat) {
            s = dataHoraFormat.format(new Date()).toLowerCase();
        }

        return s;
    }

    public static String getDataHoraLog () {
        String s;

        synchronized (dataHoraLogFormat) {
            s = dataHoraLogFormat.format(new Date());
        }

        return s;
    }

    public static String getDataHoraLog (Date data) {
        String s;

        synchronized (dataHoraLogFormat) {
            s = dataHoraLogFormat.format(data);
        }

        return s;
    }

    public static String getDataExtenso() {
        Date d = new Date();
        String formatado;

        synchronized (dataExtFormat) {
            cal.setTime(new Date());
            // The weekday from DIAS goes in front because the pattern starts with a comma; only
            // the formatted part is lower-cased, so the weekday keeps its capital.
            formatado = new StringBuffer()
                    .append(DIAS[cal.get(Calendar.DAY_OF_WEEK)])
                    .append(dataExtFormat.format(d).toLowerCase())
                    .toString();
        }

        return formatado;
    }

    public static String getDataExtenso(Date data) {
        String formatado;

        synchronized (dataExtFormat) {
            cal.setTime(data);
            formatado = new StringBuffer()
                    .append(DIAS[cal.get(Calendar.DAY_OF_WEEK)])
                    .append(dataExtFormat.format(data).toLowerCase())
                    .toString();
        }

        return formatado;
    }

    public static String getDataCompacta (Date data) {
        String s;

        synchronized (dataCompactaFormat) {
            s = dataCompactaFormat.format(data);
        }

        return s;
    }

    public static String getDataCompacta () {
        String s;

        synchronized (dataCompactaFormat) {
            s = dataCompactaFormat.format(new Date());
        }

        return s;
    }

    public static String getDataHoraExtenso() {
        Date d = new Date();
        String s;

        synchronized (dataExtComHoraFormat) {
            calHora.setTime(new Date());
            s = new StringBuffer()
                    .append(DIAS[calHora.get(Calendar.DAY_OF_WEEK)])
                    .append(dataExtComHoraFormat.format(d).toLowerCase())
                    .toString();
        }

        return s;
    }

    public static String getDataHoraExtenso(Date data) {
        String s;

        synchronized (dataExtComHoraFormat) {
            calHora.setTime(data);
            s = new StringBuffer()
                    .append(DIAS[calHora.get(Calendar.DAY_OF_WEEK)])
                    .append(dataExtComHoraFormat.format(data).toLowerCase())
                    .toString();
        }

        return s;
    }

    /**
     * tempo is in seconds: 125 gives "2m5s". Seconds are not zero-padded, and negative input gives
     * negative parts.
     */
    public static String formatarTempoRestante(long tempo) {
        return new StringBuffer()
                .append(tempo / SESSENTA)
                .append("m")
                .append(tempo % SESSENTA)
                .append("s")
                .toString();
    }

    public static String[] getMeses() {
        // Returns the class's own array, not a copy.
        return MESES;
    }

    public static int getMesAtual() {
        // Uses the JVM default zone rather than the UTC-3 zone the formatters use; Calendar.MONTH
        // is zero-based, hence the +1.
        return new GregorianCalendar().get(Calendar.MONTH) + 1;
    }

    public static String getMesFormatado(Date data) {
        String s;

        synchronized (mesFormat) {
            s = mesFormat.format(data);
        }

        return s;
    }

    public static String getMesFormatado() {
        String s;

        synchronized (mesFormat) {
            s = mesFormat.format(new Date());
        }

        return s;
    }

    public static String getAnoFormatado (Date data) {
        String s;

        synchronized (anoFormat) {
            s = anoFormat.format(data);
        }

        return s;
    }

    public static String getAnoFormatado () {
        String s;

        synchronized (anoFormat) {
            s = anoFormat.format(new Date());
        }

        return s;
    }

    public static Date getData(String data) throws ParseException {
        Date date;

        synchronized (dataCompactaFormat) {
            // Strict parse of dd/MM/yyyy; text that does not match throws ParseException.
            date = dataCompactaFormat.parse(data);
        }

        return date;
    }

    public static String getUltimoAcesso(Date data) {
        String s;

        synchronized (dataHoraUltimoAcesso) {
            // Produces dd/MM/yyyy, then "às", then hours and minutes such as 14h30m.
            s = dataHoraUltimoAcesso.format(data);
        }

        return s;
    }

    public static String formatarHora(String strHora) throws FormatadorException {
        // Exactly six characters are required before parsing is tried.
        if (strHora.length() != 6) {
            throw new FormatadorException("Hora deve ter a seguinte forma: HHmmss");
        }

        Date objData;
        String strHoraFormatada;

        synchronized (horaMainframeFormat) {
            try {
                objData = horaMainframeFormat.parse(strHora);
            }
            catch (java.text.ParseException p) {
                throw new FormatadorException("Hora deve ter a seguinte forma: HHmmss",p);
            }

            // Seconds are dropped, so "143005" becomes "14:30h".
            strHoraFormatada = horaMinutoFormat.format(objData);
        }

        return strHoraFormatada;
    }
}
