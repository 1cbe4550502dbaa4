/*
 * Formats numbers in the pt-BR style (comma for decimals, dot for grouping) with shared static
 * DecimalFormat instances, each one locked while in use. The string overloads read the text as an
 * unscaled integer and divide it by 10^decimals before handing it to the double overloads, so
 * "12345" with two decimals becomes 123.45. Negative digit counts are taken as their absolute
 * value. verificarValor goes the other way and turns a formatted amount back into a digit string
 * of cents.
 */
package util.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

public class FormatadorNumero {

    private static DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("pt", "BR"));

    private static DecimalFormat currencyFormatter = new DecimalFormat("###,###,###,##0.00", symbols);
    /**
     * Kept apart from currencyFormatter because every call resets its fraction digits, which would
     * otherwise change the fixed two-decimal output of formataValor(double).
     */
    private static DecimalFormat variavelCurrencyFormatter = new DecimalFormat("###,###,###,##0.00", symbols);
    private static DecimalFormat taxFormatter = new DecimalFormat("#########0.0#####", symbols);
    /**
     * Same pattern as taxFormatter, but a separate instance because formataTaxa with inteiros also
     * sets its minimum integer digits.
     */
    private static DecimalFormat taxInteirosFormatter = new DecimalFormat("#########0.0#####", symbols);
    private static DecimalFormat integerFormatter = new DecimalFormat("##,###,###,##0", symbols);

    private FormatadorNumero() {
        // Classe não pode ser instanciada
    }

    public static String formataValor(double valor) {
        synchronized (currencyFormatter) {
            // Always two decimals with grouping: 1234.5 gives "1.234,50".
            return currencyFormatter.format(valor);
        }
    }


    public static String formataValor(String valor) {
        if (valor == null) {
            throw new NullPointerException("Não é possível formatar null");
        }

        if (valor.length() == 0) {
            return "0,00";
        }
        else {
            // The text holds cents: "12345" gives "123,45". Non-numeric text throws
            // NumberFormatException.
            return formataValor(Double.parseDouble(valor) / 100.0);
        }
    }

    public static String formataValor(double valor, int decimais) {

        int decimaisCorretos;

        if (decimais < 0) {
            decimaisCorretos = -decimais;
        }
        else {
            decimaisCorretos = decimais;
        }

        String s;

        synchronized (variavelCurrencyFormatter) {
            // Setting both bounds forces exactly that many decimals; extra digits are rounded by
            // DecimalFormat's default HALF_EVEN mode.
            variavelCurrencyFormatter.setMinimumFractionDigits(decimaisCorretos);
            variavelCurrencyFormatter.setMaximumFractionDigits(decimaisCorretos);
            s = variavelCurrencyFormatter.format(valor);
        }

        return s;
    }


    public static String formataValor(String valor, int decimais) {
        String resultado = null;

        if (valor != null) {
            int decimaisCorretos;

            if (decimais < 0) {
                decimaisCorretos = -decimais;
            }
            else {
                decimaisCorretos = decimais;
            }

            // Scale factor for the unscaled text: 3 decimals gives 1000, so "12345" becomes
            // "12,345". Null input returns null here instead of throwing.
            int divisor = (int) Math.pow(10.0, decimaisCorretos);

            if (valor.length() == 0) {
                resultado = formataValor(0.0, decimaisCorretos);
            }
            else {
                resultado = formataValor(Double.parseDouble(valor) / divisor, decimaisCorretos);
            }
        }

        return resultado;
    }

    public static String verificarValor(String valor) throws FormatadorException {
        String resultado = null;

        if (valor == null) {
            throw new FormatadorException("Valor não pode ser null.");
        }
        else if ((valor.length() < 4) || (valor.charAt(valor.length() - 3) != ',')) {
            throw new FormatadorException("Valor deve estar no formato ##.###.##0,##.");
        }
        else {
            synchronized (currencyFormatter) {
                try {
                    Number num = currencyFormatter.parse(valor);
                    // Example: "1.234,56" parses to 1234.56, times 100 gives 123456, and
                    // formataTaxa with 0 decimals prints "123456" without grouping, the cents
                    // string that formataValor(String) accepts.
                    double d = num.doubleValue() * 100.0;
                    resultado = formataTaxa(d, 0);
                }
                catch (ParseException p) {
                    throw new FormatadorException("Valor com formato inválido", p);
                }
            }

            return resultado;
        }
    }

    public static String formataTaxa(double taxa, int decimais) {
        int decimaisCorretos;

        if (decimais < 0) {
            decimaisCorretos = -decimais;
        }
        else {
            decimaisCorretos = decimais;
        }

        String s;

        synchronized (taxFormatter) {
            taxFormatter.setMinimumFractionDigits(decimaisCorretos);
            taxFormatter.setMaximumFractionDigits(decimaisCorretos);
            // This pattern has no grouping: 1234.5 with 2 decimals gives "1234,50".
            s = taxFormatter.format(taxa);
        }

        return s;
    }

    public static String formataTaxa(String taxa, int decimais) {
        String resultado = null;

        if (taxa != null) {
            int decimaisCorretos;

            if (decimais < 0) {
                decimaisCorretos = -decimais;
            }
            else {
                decimaisCorretos = decimais;
            }

            int divisor = (int) Math.pow(10.0, decimaisCorretos);

            if (taxa.length() == 0) {
                resultado = formataTaxa(0.0, decimaisCorretos);
            }
            else {
                resultado = formataTaxa(Double.parseDouble(taxa) / divisor, decimaisCorretos);
            }
        }

        return resultado;
    }

    public static String formataTaxa(double taxa, int inteiros, int decimais) {
        int decimaisCorretos;

        if (decimais < 0) {
            decimaisCorretos = -decimais;
        }
        else {
            decimaisCorretos = decimais;
        }

        int inteirosCorretos;

        if (inteiros < 0) {
            inteirosCorretos = -inteiros;
        }
        else if (inteiros == 0) {
            // Zero integer digits is raised to 1 so that values below one keep their leading 0.
            inteirosCorretos = 1;
        }
        else {
            inteirosCorretos = inteiros;
        }

        String s;

        synchronized (taxInteirosFormatter) {
            taxInteirosFormatter.setMinimumFractionDigits(decimaisCorretos);
            taxInteirosFormatter.setMaximumFractionDigits(decimaisCorretos);
            taxInteirosFormatter.setMinimumIntegerDigits(inteirosCorretos);
            // Pads the integer part with zeros: (5.2, 3, 2) gives "005,20". All three settings are
            // set again on each call, so earlier calls leave no effect.
            s = taxInteirosFormatter.format(taxa);
        }

        return s;
    }

    public static String formataTaxa(String taxa, int inteiros, int decimais) {
        String resultado = null;

        if (taxa != null) {
            int decimaisCorretos;

            if (decimais < 0) {
                decimaisCorretos = -decimais;
            }
            else {
                decimaisCorretos = decimais;
            }

            int inteirosCorretos;

            if (inteiros < 0) {
                inteirosCorretos = -inteiros;
            }
            else if (inteiros == 0) {
                inteirosCorretos = 1;
            }
            else {
                inteirosCorretos = inteiros;
            }

            int divisor = (int) Math.pow(10.0, decimaisCorretos);

            if (taxa.length() == 0) {
                resultado = formataTaxa(0.0, inteirosCorretos, decimaisCorretos);
            }
            else {
                resultado = formataTaxa(Double.parseDouble(taxa) / divisor, inteirosCorretos, decimaisCorretos);
            }
        }

        return resultado;
    }

    public static String formataInteiro(long numero) {
        synchronized (integerFormatter) {
            // 12345678 gives "12.345.678".
            return integerFormatter.format(numero);
        }
    }

    public static String formataInteiro(String numero) {
        String formatado = null;

        if (numero != null) {
            if (numero.length() == 0) {
                // Empty text formats as "0"; null returns null, and non-numeric text throws
                // NumberFormatException.
                formatado = "0";
            }
            else {
                formatado = formataInteiro(Long.parseLong(numero));
            }
        }

        return formatado;
    }
}
