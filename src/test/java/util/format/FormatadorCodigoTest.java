package util.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class FormatadorCodigoTest {

    /**
     * Turns each rejection case into one line. The call must throw CPFCNPJInvalidoException or a
     * subclass, and the message must match mensagem exactly.
     */
    private static void rejeita(String mensagem, org.junit.function.ThrowingRunnable chamada) {
        assertEquals(mensagem, assertThrows(CPFCNPJInvalidoException.class, chamada).getMessage());
    }

    @Test
    public void formataCNPJDeDigitos() throws Exception {
        assertEquals("12.345.678/0001-95", FormatadorCodigo.formataCNPJ("12345678000195"));
        // Leading zeros of the base number are dropped instead of being shown as "00.012.345", so
        // the first group gets shorter. "00012345000195" becomes "12.345/0001-95".
        assertEquals("12.345/0001-95", FormatadorCodigo.formataCNPJ("00012345000195"));
    }

    @Test
    public void formataCNPJDeDigitosRejeitaTamanhoENaoDigitos() {
        // The inputs of six and sixteen digits sit just outside the 7 to 15 bounds.
        // "1234567800019a" has an allowed length, so it reaches the digit check.
        rejeita("CNPJ deve ter entre 7 e 15 dígitos", () -> FormatadorCodigo.formataCNPJ("123456"));
        rejeita("CNPJ deve ter entre 7 e 15 dígitos", () -> FormatadorCodigo.formataCNPJ("1234567890123456"));
        rejeita("CNPJ deve conter apenas dígitos", () -> FormatadorCodigo.formataCNPJ("1234567800019a"));
    }

    @Test
    public void formataCNPJDePartes() throws Exception {
        // The branch and control are zero-padded to four and two digits, so "1" becomes "0001" and
        // "5" becomes "05". The string and int overloads must give the same result.
        assertEquals("12.345.678/0001-05", FormatadorCodigo.formataCNPJ("12345678", "1", "5"));
        assertEquals("12.345.678/0001-05", FormatadorCodigo.formataCNPJ(12345678, 1, 5));
    }

    @Test
    public void formataCNPJDePartesTextoRejeitaNuloVazioENaoDigitos() {
        // Null gets a different message from the empty string, so null is checked apart from
        // emptiness.
        rejeita("Digite os digitos do CNPJ", () -> FormatadorCodigo.formataCNPJ("12345678", null, "5"));
        rejeita("Os campos do CNPJ não podem ser vazios", () -> FormatadorCodigo.formataCNPJ("12345678", "1", ""));
        rejeita("CNPJ deve conter apenas dígitos", () -> FormatadorCodigo.formataCNPJ("12345678", "1a", "5"));
    }

    @Test
    public void formataCNPJDePartesNumeroRejeitaZeroEExcesso() {
        // 1000000000 is the smallest ten-digit int, one past the nine-digit limit. 10000 and 100
        // do the same for the four-digit branch and the two-digit control.
        rejeita("Número deve ter no máximo 9 dígitos", () -> FormatadorCodigo.formataCNPJ(1000000000, 1, 5));
        rejeita("Número não pode ser zero", () -> FormatadorCodigo.formataCNPJ(0, 1, 5));
        rejeita("Filial deve ter no máximo 4 dígitos", () -> FormatadorCodigo.formataCNPJ(12345678, 10000, 5));
        rejeita("Filial não pode ser zero", () -> FormatadorCodigo.formataCNPJ(12345678, 0, 5));
        rejeita("Controle deve ter no máximo 2 dígitos", () -> FormatadorCodigo.formataCNPJ(12345678, 1, 100));
    }

    @Test
    public void calculaModulo11EDAC() {
        // Weights rise from 2 at the rightmost digit: 3*2 + 2*3 + 1*4 = 16, 16 mod 11 = 5, and 11
        // - 5 = 6.
        assertEquals(6, FormatadorCodigo.calculaModulo11(123, 9));
        // soma 12, resto 1: 11 - 1 = 10 vira 0
        assertEquals(0, FormatadorCodigo.calculaModulo11(6, 9));
        // Zero sums to 0 with remainder 0, and the resulting 11 also comes back as 0.
        assertEquals(0, FormatadorCodigo.calculaModulo11(0, 9));
        // oito dígitos com peso máximo 7: os pesos recomeçam em 2
        assertEquals('5', FormatadorCodigo.gerarDAC(12345678));
    }

    @Test
    public void gerarDigitosCPF() {
        // nove dígitos cujo cpf * 10 passa do limite de int
        assertEquals("25", FormatadorCodigo.gerarDigitosCPF(529982247));
    }

    @Test
    public void gerarDigitosCNPJ() {
        // The CNPJ base with its branch is twelve digits, which is too large for an int, so it is
        // passed as a long. The two check digits come back together as a string.
        assertEquals("81", FormatadorCodigo.gerarDigitosCNPJ(112223330001L));
    }
}
