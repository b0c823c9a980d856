/*
 * Resets the static fields of Interface_Ordem_Servico to a blank order: it clears the loaded ids
 * and the header fields, and resets the services and products tabs. Money and quantity fields get
 * fresh Class_Dinheiro_Document or Class_Quantidade_Document instances before their default text
 * is set. Both item tables are emptied, and focus moves to the client name field.
 */
package servicos;

import java.util.Date;

import javax.swing.table.DefaultTableModel;

import plugins.Class_Dinheiro_Document;
import plugins.Class_Quantidade_Document;

import variaveis.Class_Variaveis_Plugins;

public class Class_Limpar_Campos {
    protected static void Limpar_Campos() {
        // Both ids are set to null, so no earlier quote or service id carries over into the next
        // order.
        Interface_Ordem_Servico.ORCAMENTO_ID = null;
        Interface_Ordem_Servico.SERVICO_ID = null;
        Interface_Ordem_Servico.txt_cliente_id.setText("");
        Interface_Ordem_Servico.txt_cliente_nome.setText("");
        Interface_Ordem_Servico.txt_cliente_cpf.setText("");
        // The start date defaults to today, and the end date is left empty.
        Interface_Ordem_Servico.txt_data.setDate(new Date());
        Interface_Ordem_Servico.txt_data_termino.setDate(null);
        // An index of -1 leaves the combo box with no item selected.
        Interface_Ordem_Servico.txt_equipamento.setSelectedIndex(-1);
        Interface_Ordem_Servico.txt_numero_serie.setText("");
        Interface_Ordem_Servico.txt_garantia.setSelectedIndex(-1);
        Interface_Ordem_Servico.txt_setor.setSelectedIndex(-1);
        Interface_Ordem_Servico.txt_relevancia.setSelectedIndex(-1);
        Interface_Ordem_Servico.txt_placa.setText("");
        Interface_Ordem_Servico.txt_responsavel.setSelectedIndex(-1);
        Interface_Ordem_Servico.txt_km.setText("");
        Interface_Ordem_Servico.txt_cor.setSelectedIndex(-1);
        Interface_Ordem_Servico.txt_ano.setText("");        
        // Installing a new document discards the old text and its contents, so the following
        // setText("0") goes through the money document's input handling.
        Interface_Ordem_Servico.txt_valor.setDocument(new Class_Dinheiro_Document());
        Interface_Ordem_Servico.txt_valor.setText("0");
        Interface_Ordem_Servico.txt_defeito.setText("");
        Interface_Ordem_Servico.txt_observacoes.setText("");
        //ABA SERVICOS
        Interface_Ordem_Servico.txt_servico_descricao.setSelectedIndex(-1);
        Interface_Ordem_Servico.txt_servico_quantidade.setDocument(new Class_Quantidade_Document());
        // Builds the default quantity of 1 as a digit string: with CASAS_DECIMAIS_QNT = 3 the
        // format is "%.03f", which gives "1.000" (or "1,000" in some locales), and stripping the
        // non-digits leaves "1000". With 0 the result is just "1".
        Interface_Ordem_Servico.txt_servico_quantidade.setText((String.format(
                "%.0" + Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT + "f", 1.0d)).replaceAll("[^0-9]", ""));
        Interface_Ordem_Servico.txt_servico_subtotal.setDocument(new Class_Dinheiro_Document());
        Interface_Ordem_Servico.txt_servico_subtotal.setText("0");
        Interface_Ordem_Servico.txt_servico_valor.setDocument(new Class_Dinheiro_Document());
        Interface_Ordem_Servico.txt_servico_valor.setText("0");
        //ABA PRODUTOS        
        Interface_Ordem_Servico.txt_produto_id.setText("");
        Interface_Ordem_Servico.txt_produto_busca.setText("");
        Interface_Ordem_Servico.txt_produto_quantidade.setDocument(new Class_Quantidade_Document());
        Interface_Ordem_Servico.txt_produto_quantidade.setText((String.format(
                "%.0" + Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT + "f", 1.0d)).replaceAll("[^0-9]", ""));
        Interface_Ordem_Servico.txt_produto_valor_venda.setDocument(new Class_Dinheiro_Document());
        Interface_Ordem_Servico.txt_produto_valor_venda.setText("0");
        Interface_Ordem_Servico.txt_produto_inf_add.setText("");
        Interface_Ordem_Servico.txt_produto_subtotal.setDocument(new Class_Dinheiro_Document());
        Interface_Ordem_Servico.txt_produto_subtotal.setText("0");
        // The cast requires the table model to be a DefaultTableModel; setNumRows(0) then removes
        // every row.
        DefaultTableModel tableProdutos = (DefaultTableModel) Interface_Ordem_Servico.Table_Produtos.getModel();
        tableProdutos.setNumRows(0);//LIMPA TODAS AS LINHAS DA TABELA
        DefaultTableModel tableServicos = (DefaultTableModel) Interface_Ordem_Servico.Table_Servicos.getModel();
        tableServicos.setNumRows(0);//LIMPA TODAS AS LINHAS DA TABELA
        Interface_Ordem_Servico.txt_cliente_nome.grabFocus();//COLOCA O FOCO NO CAMPO CLIENTE
    }
}
