/*
 * Pads strings to a target length, on either side, with a fill character or a fill string;
 * FormatadorCodigo uses expandir to zero-pad the CNPJ branch and check parts.
 */
package util.format;

import java.util.Locale;

public class FormatadorString {

    private static Locale locale = new Locale("pt", "BR");

    private FormatadorString() {
        // Classe não pode ser instanciada
    }


    public static String expandir(String valor, int tamanho, char caracterPreenchimento, boolean adicionarAdireita) {

        // Null passes through as null, and a value already at or beyond tamanho comes back
        // unchanged, never truncated.
        if (valor == null) {
            return null;
        }

        if (tamanho <= valor.length()) {
            return valor;
        }

        StringBuffer formatado = new StringBuffer(tamanho);

        if (adicionarAdireita) {
            formatado.append(valor);
            formatado.setLength(tamanho);
            for (int i = valor.length(); i < tamanho; i++) {
                formatado.setCharAt(i, caracterPreenchimento);
            }
        }
        else {
            // Left padding: ("7", 4, '0', false) gives "0007".
            int numEspacos = tamanho - valor.length();
            formatado.setLength(numEspacos);
            for (int i = 0; i < numEspacos; i++) {
                formatado.setCharAt(i, caracterPreenchimento);
            }
            formatado.append(valor);
        }

        return formatado.toString();
    }

    public static String expandir(String valor, int tamanho, boolean adicionarAdireita) {
        return expandir(valor, tamanho, ' ', adicionarAdireita);
    }

    public static String expandirString(String valor, int tamanho, String stringPreenchimento, boolean adicionarAdireita) {
        String resultado = null;

        // A null valor or a null fill string returns null.
        if ((valor != null) && (stringPreenchimento != null)) {
            if (tamanho < valor.length()) {
                resultado = valor;
            }
            else {
                // One fill string is added per missing character, so the result length is valor's
                // length plus faltante times the fill length: ("ab", 4, "xy", true) gives
                // "abxyxy". Equal lengths reach this branch with faltante 0 and return a copy of
                // valor.
                int faltante = tamanho - valor.length();
                StringBuffer formatado = new StringBuffer(valor.length() + (faltante * stringPreenchimento.length()));

                if (adicionarAdireita) {
                    formatado.append(valor);
                    for (int i = 0; i < faltante; i++) {
                        formatado.append(stringPreenchimento);
                    }
                }
                else {
                    for (int i = 0; i < faltante; i++) {
                        formatado.append(stringPreenchimento);
                    }
                    formatado.append(valor);
                }

                resultado = formatado.toString();
            }
        }

        return resultado;
    }
}
