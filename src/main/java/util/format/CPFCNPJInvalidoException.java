/*
 * Checked exception for rejected CPF or CNPJ input; it keeps its cause in its own field, set only
 * by the two constructors that take one, and getCause returns that field.
 */
package util.format;

public class CPFCNPJInvalidoException extends Exception {

    private Throwable cause = null;

    public CPFCNPJInvalidoException () {
        super();
    }

    public CPFCNPJInvalidoException (String mensagem) {
        super(mensagem);
    }

    public CPFCNPJInvalidoException(String mensagem, Throwable causa  ) {
        super(mensagem);
        cause = causa;
    }

    public CPFCNPJInvalidoException (Throwable causa) {
        super();
        cause = causa;
    }

    public Throwable getCause() {
        return cause;
    }
}
