/*
 * Checked exception for formatting and parsing failures in this package; like
 * CPFCNPJInvalidoException, it stores the cause in its own field, which getCause returns.
 */
package util.format;

public class FormatadorException extends Exception {

    private Throwable cause = null;

    public FormatadorException () {
        super();
    }

    public FormatadorException (String mensagem) {
        super(mensagem);
    }

    public FormatadorException(String mensagem, Throwable causa  ) {
        super(mensagem);
        cause = causa;
    }

    public FormatadorException (Throwable causa) {
        super();
        cause = causa;
    }

    public Throwable getCause() {
        return cause;
    }

}
