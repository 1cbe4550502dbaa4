/*
 * Checks Brazilian Portuguese date and time formatting against one fixed instant: spelled-out
 * month and weekday names, compact and log patterns, strict dd/MM/yyyy parsing, the month table,
 * elapsed-time text, and HHmmss hour conversion with its two failure modes. The expected clock
 * times hold only where formatting happens at the -03:00 offset given for DATA.
 */
package util.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.time.LocalDate;
import java.util.Date;

import org.junit.Test;

public class FormatadorDataTest {

    /** 05/03/2024 14:30:05 a -03:00, uma terça-feira. */
    private static final Date DATA = new Date(1709659805000L);

    @Test
    public void getDataHora() {
        assertEquals("05 março 2024 - 14:30", FormatadorData.getDataHora(DATA));
    }

    @Test
    public void getDataHoraLog() {
        // The log stamp is yyyyMMdd-HHmmss with no separators inside the date or the time, so
        // stamps sort as text in time order.
        assertEquals("20240305-143005", FormatadorData.getDataHoraLog(DATA));
    }

    @Test
    public void getDataExtensoComESemHora() {
        // The weekday is capitalised but the month stays in lower case. The full variant adds the
        // seconds after a comma.
        assertEquals("Terça, 05 de março de 2024", FormatadorData.getDataExtenso(DATA));
        assertEquals("Terça, 05 de março de 2024, 14:30:05", FormatadorData.getDataHoraExtenso(DATA));
    }

    @Test
    public void getDataCompactaEGetData() throws ParseException {
        assertEquals("05/03/2024", FormatadorData.getDataCompacta(DATA));
        // Parsing and then compacting gives back the same text.
        assertEquals("05/03/2024", FormatadorData.getDataCompacta(FormatadorData.getData("05/03/2024")));
        // February 31 is rejected instead of rolling over into March, so parsing is not lenient.
        assertThrows(ParseException.class, () -> FormatadorData.getData("31/02/2024"));
    }

    @Test
    public void mesEAno() {
        assertEquals("03", FormatadorData.getMesFormatado(DATA));
        assertEquals("2024", FormatadorData.getAnoFormatado(DATA));
        // There are thirteen entries and March is at index 3, so a month number indexes the table
        // directly. Names are HTML-escaped.
        assertEquals(13, FormatadorData.getMeses().length);
        assertEquals("Mar&ccedil;o", FormatadorData.getMeses()[3]);
        assertEquals(LocalDate.now().getMonthValue(), FormatadorData.getMesAtual());
    }

    @Test
    public void getUltimoAcesso() {
        assertEquals("05/03/2024 às 14h30m", FormatadorData.getUltimoAcesso(DATA));
    }

    @Test
    public void formatarTempoRestante() {
        // 3700 seconds is 61 minutes with 40 left over. Minutes are not carried into hours.
        assertEquals("61m40s", FormatadorData.formatarTempoRestante(3700));
    }

    @Test
    public void formatarHora() throws FormatadorException {
        // Hours and minutes are kept, seconds are dropped, and "h" is added at the end.
        assertEquals("14:30h", FormatadorData.formatarHora("143005"));
    }

    @Test
    public void formatarHoraRejeitaTamanhoETextoQueNaoEHora() {
        // A wrong length is rejected before parsing, so there is no cause. Six letters pass the
        // length check and fail in parsing, and that ParseException becomes the cause.
        FormatadorException tamanho = assertThrows(FormatadorException.class, () -> FormatadorData.formatarHora("1430"));
        assertEquals("Hora deve ter a seguinte forma: HHmmss", tamanho.getMessage());
        assertNull(tamanho.getCause());
        FormatadorException texto = assertThrows(FormatadorException.class, () -> FormatadorData.formatarHora("abcdef"));
        assertTrue(texto.getCause() instanceof ParseException);
    }
}
