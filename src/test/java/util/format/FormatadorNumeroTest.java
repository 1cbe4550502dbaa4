/*
 * Checks Brazilian-style number formatting: values with dot thousands separators and comma
 * decimals, conversion of formatted values back to a plain cents string, rates without grouping
 * and with optional integer padding, and grouped integers. String inputs are read as digits with
 * an implied decimal point, and null and empty strings each have their own result.
 */
package util.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;

import org.junit.Test;

public class FormatadorNumeroTest {

    @Test
    public void formataValor() {
        // a precisão variável não altera o formato fixo de duas casas
        assertEquals("1.234,568", FormatadorNumero.formataValor(1234.5678, -3));
        assertEquals("1.234,50", FormatadorNumero.formataValor(1234.5));
        // With no scale, the string form treats the last two digits as cents, so "123456" is
        // 1234.56. An empty string counts as zero.
        assertEquals("1.234,56", FormatadorNumero.formataValor("123456"));
        assertEquals("0,00", FormatadorNumero.formataValor(""));
        // A scale of 2 puts the decimal comma two digits from the right. A null string with a
        // scale gives null, not "0,00".
        assertEquals("123,45", FormatadorNumero.formataValor("12345", 2));
        assertNull(FormatadorNumero.formataValor(null, 2));
    }

    @Test
    public void verificarValorDevolveCentavos() throws FormatadorException {
        // Grouping dots and the comma are removed, which leaves the amount in cents as digits.
        assertEquals("123456", FormatadorNumero.verificarValor("1.234,56"));
    }

    @Test
    public void verificarValorRejeitaNuloFormatoETextoInvalido() {
        assertEquals("Valor não pode ser null.",
                assertThrows(FormatadorException.class, () -> FormatadorNumero.verificarValor(null)).getMessage());
        // "1.234,5" has only one decimal digit and fails the format check with its own message.
        // "ab,cd" gets past that check and fails in parsing, and the ParseException is kept as the
        // cause.
        assertEquals("Valor deve estar no formato ##.###.##0,##.",
                assertThrows(FormatadorException.class, () -> FormatadorNumero.verificarValor("1.234,5")).getMessage());
        FormatadorException e = assertThrows(FormatadorException.class, () -> FormatadorNumero.verificarValor("ab,cd"));
        assertTrue(e.getCause() instanceof ParseException);
    }

    @Test
    public void formataTaxa() {
        // Rates are never grouped, so 1234.5 shows as "1234,50".
        assertEquals("1234,50", FormatadorNumero.formataTaxa(1234.5, 2));
        assertEquals("5,25", FormatadorNumero.formataTaxa("525", -2));
        // The middle argument zero-pads the integer part to three digits. Zero means no padding.
        // The string form with "525" pads the same way.
        assertEquals("005,25", FormatadorNumero.formataTaxa(5.25, 3, 2));
        assertEquals("5,25", FormatadorNumero.formataTaxa(5.25, 0, 2));
        assertEquals("005,25", FormatadorNumero.formataTaxa("525", 3, 2));
    }

    @Test
    public void formataInteiro() {
        assertEquals("12.345.678", FormatadorNumero.formataInteiro(12345678L));
        // The string form drops leading zeros before grouping, and an empty string becomes "0".
        // The cast picks the String overload, which returns null for null.
        assertEquals("12.345", FormatadorNumero.formataInteiro("00012345"));
        assertEquals("0", FormatadorNumero.formataInteiro(""));
        assertNull(FormatadorNumero.formataInteiro((String) null));
    }
}
