/*
 * Loads one service order by its id and fills the static fields of Interface_NFSe so that a
 * service invoice can be issued from it. Six queries run in a fixed order, each on its own
 * connection: customer and order data, a count of service lines, a check for negative subtotals,
 * the sum of advance payments reached through the linked lodging, the service lines themselves,
 * and the invoice sequence number. The service description field is shared across these steps: the
 * first query writes the order's defect text, the count step clears it when service lines exist,
 * and the service loop then builds it line by line. Fields set before an exception keep their
 * values.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import plugins.Class_Dinheiro_Document;

public class Class_NFSe_Buscar_Servico  {
    
   /**
    * Only selects among items already loaded in txt_cliente_uf and txt_cliente_cidade, so those
    * combo boxes must be populated before the call. If no order matches the id, the customer
    * fields keep their previous content but every later query still runs.
    */
   public static void Buscar_Servico(Integer id) {
        try {
                 
            // Stays 0.0 when no order row is found, so the discount field is then filled from
            // zero.
            Double desconto = 0.0;
        
            try (Connection conn = Class_Conexao.GetConnection();
                    PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_NOME,CLIENTE_DOCUMENTO,"
                    + "CLIENTE_LOGRADOURO,CLIENTE_BAIRRO,CLIENTE_NUMERO,"
                    + "coalesce(CLIENTE_COMPLEMENTO,''),CIDADE_UF,CLIENTE_CIDADE,"
                    + "CLIENTE_CEP,CLIENTE_IBGE,CLIENTE_TELEFONE,"
                    + "coalesce(CLIENTE_EMAIL,''),OS_DEFEITO,OS_DESCONTO from ORDEM_SERVICO "
                    + "inner join CLIENTES on ORDEM_SERVICO.OS_CLIENTE_ID = CLIENTES.CLIENTE_ID "
                    + "inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID "
                    + "where OS_ID='" + id + "'")) {
                try (ResultSet rs = Pstmt.executeQuery()) {
                    if (rs.next()) {
                        
                        Interface_NFSe.txt_os_id.setText(String.valueOf(id));
                        Interface_NFSe.txt_cliente_nome.setText(rs.getString(1).trim());
                        // Document, CEP, IBGE code and phone are stored as digits only, e.g.
                        // "123.456.789-00" becomes "12345678900"; name and address fields are only
                        // trimmed.
                        Interface_NFSe.txt_cliente_cpf.setText(rs.getString(2).replaceAll("[^0-9]", ""));
                        Interface_NFSe.txt_cliente_logradouro.setText(rs.getString(3).trim());
                        Interface_NFSe.txt_cliente_bairro.setText(rs.getString(4).trim());
                        Interface_NFSe.txt_cliente_numero.setText(rs.getString(5).trim());
                        Interface_NFSe.txt_cliente_complemento.setText(rs.getString(6).trim());
                        Interface_NFSe.txt_cliente_cep.setText(rs.getString(9).replaceAll("[^0-9]", ""));
                        Interface_NFSe.txt_cliente_ibge.setText(rs.getString(10).replaceAll("[^0-9]", ""));
                        Interface_NFSe.txt_cliente_fone.setText(rs.getString(11).replaceAll("[^0-9]", ""));
                        Interface_NFSe.txt_cliente_mail.setText(rs.getString(12).trim());
                        Interface_NFSe.txt_descricao_servico.setText(rs.getString(13).trim());
                        // JDBC getDouble returns 0 for SQL NULL, so an order without a discount
                        // gives 0.0.
                        desconto = rs.getDouble(14);
                        
                        // Matches the first two characters of each item's text against CIDADE_UF,
                        // so every item must be at least two characters long; when nothing
                        // matches, the current selection is left as it is.
                        for(int i = 0; i < Interface_NFSe.txt_cliente_uf.getItemCount(); i++){
                            
                            if(String.valueOf(Interface_NFSe.txt_cliente_uf.getItemAt(i))
                                    .substring(0, 2).equals(rs.getString(7))){
                                
                                Interface_NFSe.txt_cliente_uf.setSelectedIndex(i);
                                break;
                            }
                        }
                        
                        // the city id is taken from the digits after the last "(" of each item
                        for(int i = 0; i < Interface_NFSe.txt_cliente_cidade.getItemCount(); i++){
                            
                            // For an item "Cidade X (57)" the last "(" is found, the substring
                            // "(57)" is reduced to "57" and parsed to 57. An item with no digits
                            // after "(" makes parseInt fail with NumberFormatException, which ends
                            // the whole method in the catch below.
                            Integer index = String.valueOf(Interface_NFSe.txt_cliente_cidade.getItemAt(i)).lastIndexOf("(");
                            Integer length = String.valueOf(Interface_NFSe.txt_cliente_cidade.getItemAt(i)).length();
                            Integer cidade_id = Integer.parseInt(String.valueOf(Interface_NFSe.txt_cliente_cidade.getItemAt(i))
                                    .substring(index,length).replaceAll("[^0-9]", ""));
                            
                            // The Integer is unboxed here, so this is a numeric comparison with
                            // CLIENTE_CIDADE from column 8.
                            if(cidade_id == rs.getInt(8)){
                                
                                Interface_NFSe.txt_cliente_cidade.setSelectedIndex(i);
                                break;
                                
                            }
                        } 
                    }                
                }
            }
            
            // When the order has service lines, the defect text set above is cleared so the loop
            // below starts from an empty description; with no lines the defect text remains the
            // description.
            try (Connection connCount = Class_Conexao.GetConnection();
                    PreparedStatement Pstmt = connCount
                    .prepareStatement("select count(*) from ORDEM_SERVICO_SERVICOS "
                            + "where OS_ID='" + id + "'")) {
                try (ResultSet rs = Pstmt.executeQuery()) {
                    if (rs.next()) {
                        if (rs.getInt(1) > 0) {

                            Interface_NFSe.txt_descricao_servico.setText("");
                        }
                    }else{
                        Interface_NFSe.txt_descricao_servico.setText("");
                    }
                }
            }
            
            // Set to 1 when at least one service line has a negative subtotal; it chooses which of
            // the two service queries below is used.
            Integer descNegativo = 0;
            
            try (Connection connNegativo = Class_Conexao.GetConnection();
                    PreparedStatement Pstmt = connNegativo
                    .prepareStatement("select * from ORDEM_SERVICO_SERVICOS "
                            + "where OS_ID='" + id + "' and OS_SERVICO_SUBTOTAL < '0.00'")) {
                try (ResultSet rs = Pstmt.executeQuery()) {
                    if (rs.next()) {
                        descNegativo = 1;
                    }
                }
            }
            
            // Sum of the initial receivable values for the lodging linked to this order; the sum
            // is NULL when nothing matches and getDouble turns it into 0.0, so orders without a
            // lodging add nothing.
            Double pagamentosAntecipados = 0.00;
            
            try (Connection connPagamentos = Class_Conexao.GetConnection();
                    PreparedStatement pagamentos = connPagamentos.prepareStatement("select sum(CONTA_REC_VALOR_INI)"
                    + " from CONTAS_RECEBER "
                    + " inner join HOTEIS_HOSPEDAGENS on"
                    + " CONTAS_RECEBER.CONTA_REC_HOSP_ID = HOTEIS_HOSPEDAGENS.HOTEL_HOSP_ID"
                    + " inner join ORDEM_SERVICO on"
                    + " HOTEIS_HOSPEDAGENS.HOTEL_HOSP_ID = ORDEM_SERVICO.OS_HOSPEDAGEM_ID"
                    + " where OS_ID = '" + id + "'")) {
                try (ResultSet rs = pagamentos.executeQuery()) {
                    
                    if(rs.next()){
                        
                        pagamentosAntecipados = rs.getDouble(1);
                    }
                }
            }
                    
            // Both branches build the same text and total; they differ only in which lines are
            // read. Without negative lines every line is listed, zero subtotals included.
            // Otherwise only lines with a subtotal above zero are listed, so negative and zero
            // lines are left out of both the description and the total.
            if (descNegativo == 0) {
                try (Connection connServicos = Class_Conexao.GetConnection();
                        PreparedStatement servicos = connServicos.prepareStatement("select * from"
                        + " ORDEM_SERVICO_SERVICOS where OS_ID = '" + id + "'")) {
                    try (ResultSet rs = servicos.executeQuery()) {
                        
                        Double total = 0.00;
                        
                        // Each line adds "descr, Total: x", and lines are joined with " | ".
                        // Example: advance payments 50.00, lines A 100.00 and B 30.00 give "A,
                        // Total: 150.00 | B, Total: 30.00" and a total of 180.00; the decimal
                        // separator follows the default locale.
                        while(rs.next()){
                        
                            if(Interface_NFSe.txt_descricao_servico.getText().trim().isEmpty()){
                                
                                Interface_NFSe.txt_descricao_servico.setText(rs.getString("OS_SERVICO_DESCR").trim() + 
                                        ", Total: " + String.format("%.02f", rs.getDouble("OS_SERVICO_SUBTOTAL") + pagamentosAntecipados));
                            }else{
                                
                                Interface_NFSe.txt_descricao_servico.setText(
                                        Interface_NFSe.txt_descricao_servico.getText() + 
                                        " | " + 
                                        rs.getString("OS_SERVICO_DESCR").trim()
                                        + ", Total: " + String.format("%.02f", rs.getDouble("OS_SERVICO_SUBTOTAL") + pagamentosAntecipados));
                            }
                            
                            total += (rs.getDouble("OS_SERVICO_SUBTOTAL") + pagamentosAntecipados);
                            pagamentosAntecipados = 0.00; // OS PAGAMENTOS ANTECIPADOS ENTRAM UMA VEZ, NA PRIMEIRA LINHA
                        }
                        
                        // A new document replaces the field's content, so it is set before setText
                        // for the new text to go through Class_Dinheiro_Document.
                        Interface_NFSe.txt_valor_servicos.setDocument(new Class_Dinheiro_Document());
                        Interface_NFSe.txt_desconto_condicional.setDocument(new Class_Dinheiro_Document());
                        // Only digits are passed in, e.g. a total of 180.0 formats as "180.00" and
                        // is set as "18000"; a discount of 0.0 is set as "000".
                        Interface_NFSe.txt_valor_servicos.setText(String.format("%.02f", total).replaceAll("[^0-9]", ""));
                        Interface_NFSe.txt_desconto_condicional.setText(String.format("%.02f", desconto).replaceAll("[^0-9]", ""));
                    }
                }
            }else{
                
                try (Connection connServicos = Class_Conexao.GetConnection();
                        PreparedStatement servicos = connServicos.prepareStatement("select * from"
                        + " ORDEM_SERVICO_SERVICOS where OS_ID = '" + id + "' and OS_SERVICO_SUBTOTAL > '0.00'")) {
                    try (ResultSet rs = servicos.executeQuery()) {
                        
                        Double total = 0.00;
                        
                        // If every line was negative or zero, this loop runs zero times, so the
                        // advance payments do not reach the total and the total stays 0.00.
                        while(rs.next()){
                        
                            if(Interface_NFSe.txt_descricao_servico.getText().trim().isEmpty()){
                                
                                Interface_NFSe.txt_descricao_servico.setText(rs.getString("OS_SERVICO_DESCR").trim() + 
                                        ", Total: " + String.format("%.02f", rs.getDouble("OS_SERVICO_SUBTOTAL") + pagamentosAntecipados));
                            }else{
                                
                                Interface_NFSe.txt_descricao_servico.setText(
                                        Interface_NFSe.txt_descricao_servico.getText() + 
                                        " | " + 
                                        rs.getString("OS_SERVICO_DESCR").trim()
                                        + ", Total: " + String.format("%.02f", rs.getDouble("OS_SERVICO_SUBTOTAL") + pagamentosAntecipados));
                            }
                            
                            // The advance payments are added only to the first positive line,
                            // because the variable is zeroed after the first pass.
                            total += (rs.getDouble("OS_SERVICO_SUBTOTAL") + pagamentosAntecipados);
                            pagamentosAntecipados = 0.00; // OS PAGAMENTOS ANTECIPADOS ENTRAM UMA VEZ, NA PRIMEIRA LINHA
                        }
                        
                        // As in the first branch, the documents are replaced before the digit-only
                        // values are written.
                        Interface_NFSe.txt_valor_servicos.setDocument(new Class_Dinheiro_Document());
                        Interface_NFSe.txt_desconto_condicional.setDocument(new Class_Dinheiro_Document());
                        Interface_NFSe.txt_valor_servicos.setText(String.format("%.02f", total).replaceAll("[^0-9]", ""));
                        Interface_NFSe.txt_desconto_condicional.setText(String.format("%.02f", desconto).replaceAll("[^0-9]", ""));
                    }
                }
            }
            
            // Reads NUMERO_SEQ_NFSE from the first row only and writes it to the lot number field;
            // it is not changed here, and an empty table leaves the field as it was.
            try (Connection connSeqNumero = Class_Conexao.GetConnection();
                    PreparedStatement seqNumero = connSeqNumero.prepareStatement("select NUMERO_SEQ_NFSE "
                    + "from SEQUENCIA_NFSE")) {
                try (ResultSet rs = seqNumero.executeQuery()) {
                    if (rs.next()) {
                        Interface_NFSe.txt_numero_lote.setText(rs.getString(1));
                    }
                }
            }
            
        } catch (SQLException | NumberFormatException e) {
                
                // Catches only SQL errors and number parsing errors. The message is shown with no
                // parent window, and nothing filled before the failure is undone.
                JOptionPane.showMessageDialog(null, e.toString());
            }
    }
}
