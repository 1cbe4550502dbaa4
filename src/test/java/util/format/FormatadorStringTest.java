/*
 * Checks padding helpers that grow a string to a target length with a fill character or a repeated
 * fill string. Padding goes on the right when the flag is true and on the left when it is false.
 * Input that is already long enough comes back unchanged.
 */
package util.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FormatadorStringTest {

    @Test
    public void expandirPreencheComCaracterNoLadoEscolhido() {
        assertEquals("0007", FormatadorString.expandir("7", 4, '0', false));
        assertEquals("ab**", FormatadorString.expandir("ab", 4, '*', true));
        // Longer input is not cut down: "abcde" stays five characters long with a target of 3.
        assertEquals("abcde", FormatadorString.expandir("abcde", 3, '0', true));
        assertNull(FormatadorString.expandir(null, 4, '0', true));
    }

    @Test
    public void expandirSemCaracterUsaEspacos() {
        // The overload with no fill character pads with spaces.
        assertEquals("  ab", FormatadorString.expandir("ab", 4, false));
        assertEquals("ab  ", FormatadorString.expandir("ab", 4, true));
    }

    @Test
    public void expandirStringAcrescentaUmaCopiaPorCaracterFaltante() {
        // The whole fill string is added once for each missing character, so the result can go
        // past the target. Two missing characters with "xy" add four, which gives six.
        assertEquals("abxyxy", FormatadorString.expandirString("ab", 4, "xy", true));
        assertEquals("--ab", FormatadorString.expandirString("ab", 4, "-", false));
        assertEquals("abc", FormatadorString.expandirString("abc", 2, "-", false));
        // A null fill string gives null rather than the unpadded input.
        assertNull(FormatadorString.expandirString("ab", 4, null, true));
    }
}
