/*
 * Holds two static lists, one of payment form codes and one of payment values, shared across the
 * servicos package. Values are appended and read back by index. Position i in one list matches
 * position i in the other only if callers add to both lists in the same order.
 */
package servicos;

import java.util.ArrayList;
import java.util.List;

public class Class_Armazena_Formas_Pagamento {
    
    private static final List<Integer> Forma_Pagamento = new ArrayList();
    private static final List<Double> Valor_Pagamento = new ArrayList();
    
    protected static void SetFormaPagamento(Integer forma){
        Forma_Pagamento.add(forma);
    }
    protected static void SetValorPagamento(Double valor){
        Valor_Pagamento.add(valor);
    }
    
    protected static Integer GetFormaPagamento(int indice){
        return Forma_Pagamento.get(indice);
    }
    protected static Double GetValorPagamento(int indice){
        return Valor_Pagamento.get(indice);
    }
    
    /**
     * Returns the stored list itself, not a copy, so any change a caller makes also changes the
     * kept payments.
     */
    protected static List getListaFormaPagamento(){
        return Forma_Pagamento;
    }
    
    protected static List getListaValorPagamento(){
        return Valor_Pagamento;
    }
    
}
