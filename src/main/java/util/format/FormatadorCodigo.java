/*
 * Static helpers that format CNPJ numbers as grouped base, slash, four-digit branch, dash and two
 * check digits, and that compute modulo-11 check digits. The three formataCNPJ overloads validate
 * input and throw CPFCNPJInvalidoException; the string-triplet overload parses its parts and
 * delegates to the int overload. Grouping of the base is done by FormatadorNumero.formataInteiro
 * and zero-padding by FormatadorString.expandir. calculaModulo11 is the shared core that gerarDAC,
 * gerarDigitosCPF and gerarDigitosCNPJ call with different maximum weights.
 */
package util.format;

public class FormatadorCodigo {

    private final static int ONZE = 11;
    private final static int QUINZE = 15;
    private final static int VINTE = 20;
    private final static int QUARENTA_OITO = 48;
    private final static int MAIOR_NUMERADOR = 999999999;


    private FormatadorCodigo() {
        // Classe não pode ser instanciada
    }


    public static String formataCNPJ(String desformatado) throws CPFCNPJInvalidoException {
        // A length of 7 to 15 leaves at least one base digit in front of the last six characters,
        // which the substrings below split into branch (four) and check (two).
        if (desformatado.length() > QUINZE || desformatado.length() < 7) {
            throw new CPFCNPJInvalidoException("CNPJ deve ter entre 7 e 15 dígitos");
        }

        try {
            // Parsed only to reject input that is not a number; the value itself is discarded.
            Long.parseLong(desformatado);
        }
        catch (NumberFormatException nfe) {
            throw new CPFCNPJInvalidoException("CNPJ deve conter apenas dígitos");
        }

        StringBuffer b = new StringBuffer(VINTE);
        int len = desformatado.length();

        // Example: "12345678000195" (length 14) gives "12.345.678" + "/0001" + "-95".
        b.append(FormatadorNumero.formataInteiro(desformatado.substring(0, len - 6)));
        b.append('/');
        b.append(desformatado.substring(len - 6, len - 2));
        b.append('-');
        b.append(desformatado.substring(len - 2, len));
        return b.toString();
    }


    public static String formataCNPJ(String numero, String filial, String controle) throws CPFCNPJInvalidoException {
        if (numero == null || filial == null || controle == null) {
            throw new CPFCNPJInvalidoException("Digite os digitos do CNPJ");
        }
        else if (numero.length() == 0 || filial.length() == 0 || controle.length() == 0) {
            throw new CPFCNPJInvalidoException("Os campos do CNPJ não podem ser vazios");
        }
        else {
            try {
                // Text beyond int range also raises NumberFormatException, so it gets the same
                // message as non-digit text.
                return formataCNPJ(Integer.parseInt(numero), Integer.parseInt(filial), Integer.parseInt(controle));
            }
            catch(NumberFormatException nfe) {
                throw new CPFCNPJInvalidoException("CNPJ deve conter apenas dígitos");
            }
        }
    }


    public static String formataCNPJ(int numero, int filial, int controle) throws CPFCNPJInvalidoException {
        if (numero > MAIOR_NUMERADOR) {
            throw new CPFCNPJInvalidoException("Número deve ter no máximo 9 dígitos");
        }
        if (numero == 0) {
            throw new CPFCNPJInvalidoException("Número não pode ser zero");
        }
        if (filial > 9999) {
            throw new CPFCNPJInvalidoException("Filial deve ter no máximo 4 dígitos");
        }
        if (filial == 0) {
            throw new CPFCNPJInvalidoException("Filial não pode ser zero");
        }
        if (controle > 99) {
            throw new CPFCNPJInvalidoException("Controle deve ter no máximo 2 dígitos");
        }

        StringBuffer b = new StringBuffer(VINTE);

        b.append(FormatadorNumero.formataInteiro(numero));
        b.append('/');
        // Branch and check are zero-padded, so (12345678, 1, 5) gives "12.345.678/0001-05".
        b.append(FormatadorString.expandir(Integer.toString(filial),4,'0',false));
        b.append('-');
        b.append(FormatadorString.expandir(Integer.toString(controle),2,'0',false));

        return b.toString();
    }


    /**
     * Digits are read right to left with weights 2, 3, ... up to pesoMaximo, restarting at 2; the
     * result is 11 minus the weighted sum mod 11, with 10 and 11 mapped to 0. Example (123, 9):
     * 3*2 + 2*3 + 1*4 = 16, 16 % 11 = 5, 11 - 5 = 6. Zero or negative input skips the loop and
     * yields 0.
     */
    public static int calculaModulo11(long umValor, int pesoMaximo) {
        int lsoma = 0;
        int ipeso = 2;
        long valor = umValor;

        while (valor > 0) {
            byte digito = (byte) (valor % 10);
            valor = valor / 10;
            if ( (digito >= 0) && (digito <= 9) ) {
                lsoma = lsoma + (digito * ipeso);
                ipeso = ipeso + 1;
                if (ipeso > pesoMaximo)
                    ipeso = 2;
            }
        }

        lsoma = lsoma % ONZE;
        lsoma = ONZE - lsoma;
        if (lsoma == ONZE)
            lsoma = 0;
        else if (lsoma == 10)
            lsoma = 0;

        return lsoma;
    }


    public static char gerarDAC(int numConta) {
        int d = calculaModulo11(numConta, 7);
        // Adding 48, the character code of '0', turns the digit 0..9 into its character.
        return ((char) (d + QUARENTA_OITO));
    }


    public static String gerarDigitosCPF(int cpf) {
        long lcpf = cpf;
        int dv1 = calculaModulo11(lcpf, ONZE);
        // The second digit runs over the base with the first digit appended; widening to long
        // first keeps lcpf * 10 from overflowing int.
        int dv2 = calculaModulo11( (lcpf * 10) + dv1, ONZE);

        return new StringBuffer()
                .append(Integer.toString(dv1))
                .append(Integer.toString(dv2))
                .toString();
    }


    public static String gerarDigitosCNPJ(long cnpj) {
        int dv1 = calculaModulo11(cnpj, 9);
        // Same two-pass scheme as the CPF digits, but the weights cycle from 2 to 9.
        int dv2 = calculaModulo11(cnpj * 10 + dv1, 9);

        return new StringBuffer()
                .append(Integer.toString(dv1))
                .append(Integer.toString(dv2))
                .toString();
    }


}
