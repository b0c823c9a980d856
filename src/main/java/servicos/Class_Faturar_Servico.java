/*
 * Bills a service order inside one database transaction. Faturar opens a connection, stores it in
 * the static conn that every helper reads, and adds up the product and service totals for the
 * order. When the products total more than zero, it inserts a VENDAS header and then runs
 * Salvar_Produtos, Salvar_Formas_Pagamento and Update_OS in that order, committing only if each
 * returns true; otherwise it skips the sale and product rows. The boolean helpers catch their SQL
 * errors, show a dialog and return false, which leads Faturar to roll back.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

import variaveis.Class_Variaveis_Servicos;

public class Class_Faturar_Servico {
    
    /**
     * Connection shared by every helper below. Faturar assigns it and closes it when its resource
     * block ends, so the helpers work only while called from inside Faturar, and all their
     * statements join its uncommitted transaction.
     */
    public static Connection conn;
    
    /**
     * Returns true only after a commit. OS_ID selects the order and Desconto is the discount to
     * take off the services. On an SQL error it prints and shows the message and returns false.
     */
    protected static boolean Faturar(Integer OS_ID, Double Desconto){
        
        boolean info = false;
        
        try (Connection conexao = Class_Conexao.GetConnection()) {
            
            conn = conexao;
            // Todo o faturamento numa transacao: so o commit do sucesso grava; uma falha desfaz tudo
            // (tambem uma excecao, que fecha a conexao sem o commit)
            conn.setAutoCommit(false);
           
            // total_venda, total_acrescimo and total_desconto feed the VENDAS header.
            // total_produtos and total_servicos split the payment and, summed, become the order
            // value.
            Double total_venda = 0.00, total_desconto = 0.00, total_acrescimo = 0.00, total_produtos = 0.00, total_servicos = 0.00;
            Double desconto_concedido = 0.00;
            
            //Calcula os valores totais para se enviados para a Venda            
            try (PreparedStatement Pstmt = conn.prepareStatement("select * from ORDEM_SERVICO_PRODUTOS where "
                    + "OS_ID='" + OS_ID + "'", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
                 ResultSet rs2 = Pstmt.executeQuery()) {
                // Each product line adds its subtotal to total_venda and compares its charged unit
                // price with the catalogue price in PRODUTOS.
                while (rs2.next()) {
                    
                    total_venda += rs2.getDouble("OS_PROD_SUBTOTAL");
                    
                    //Verifica o acrescimo e desconto concedido no produto
                    try (PreparedStatement Pstm = conn.prepareStatement("select PRODUTO_VAL_VENDA from PRODUTOS where PRODUTO_ID='" + rs2.getInt("OS_PROD_ID") + "'");
                         ResultSet rs3 = Pstm.executeQuery()) {
                        if (rs3.next()){
                            // Example: catalogue price 10.00, charged 8.50 and quantity 2 give
                            // valor -1.50, so total_desconto grows by 1.50 * 2 = 3.00. A charged
                            // price of 12.00 would instead add 2.00 * 2 = 4.00 to total_acrescimo.
                            // Lines whose product has no PRODUTOS row are skipped here but still
                            // count in total_venda.
                            Double valor = rs2.getDouble("OS_PROD_VALOR_UNI") - rs3.getDouble(1);
                            if (valor > 0){
                                total_acrescimo += valor * rs2.getDouble("OS_PROD_QNT");
                            }else if (valor < 0){
                                total_desconto += (valor *- 1) * rs2.getDouble("OS_PROD_QNT");
                            }
                        }
                    }
                    
                }
            }
            
            //Calcula os valores totais para se enviados para a ORDEM_SERVICO
            try (PreparedStatement Pstmt1 = conn.prepareStatement("select SUM(OS_PROD_SUBTOTAL) from ORDEM_SERVICO_PRODUTOS where "
                    + "OS_ID='" + OS_ID + "'");
                 ResultSet rs4 = Pstmt1.executeQuery()) {
                // getDouble maps a NULL sum (no product lines) to 0, so an order without products
                // falls into the no-sale branch further down.
                if (rs4.next()){
                    total_produtos = rs4.getDouble(1);
                }
            }
            
            //Se for feito Ordem de serviço sem nenhum servico com valor negativo
            //pode somar normalmente e passar o desconto
            //Esta verificacao se deve pelo fato dos desconto ser por servico
            //Se apenas 1 servico estiver negativo este servico sera o desconto aplicado
            
            Integer desc_negativo = 0;
            
            // Any service line with a negative subtotal switches the discount handling, because
            // that line is then taken as the discount itself.
            try (PreparedStatement Pstmt1 = conn.prepareStatement("select * from ORDEM_SERVICO_SERVICOS where "
                    + "OS_ID='" + OS_ID + "' and OS_SERVICO_SUBTOTAL<'0.00'");
                 ResultSet rs4 = Pstmt1.executeQuery()) {
                if (rs4.next()){
                    desc_negativo = 1;
                }
            }
            
            // Normal case: the discount comes straight off the summed service subtotals. For
            // example, services of 30.00 and 50.00 with Desconto 40.00 give total_servicos 40.00.
            if (desc_negativo == 0){ 
                try (PreparedStatement Pstmt1 = conn.prepareStatement("select SUM(OS_SERVICO_SUBTOTAL) from ORDEM_SERVICO_SERVICOS where "
                        + "OS_ID='" + OS_ID + "'");
                     ResultSet rs4 = Pstmt1.executeQuery()) {
                    if (rs4.next()){
                        total_servicos = rs4.getDouble(1) - Desconto;
                    }
                }
            }else{
                // Only positive lines are summed, so the negative line acts as the discount.
                // Desconto is parked in desconto_concedido and zeroed, so the spreading loop below
                // does nothing; it is restored before Update_OS.
                try (PreparedStatement Pstmt1 = conn.prepareStatement("select SUM(OS_SERVICO_SUBTOTAL) from ORDEM_SERVICO_SERVICOS where "
                        + "OS_ID='" + OS_ID + "' and OS_SERVICO_SUBTOTAL>'0.00'");
                     ResultSet rs4 = Pstmt1.executeQuery()) {
                    if (rs4.next()){
                        total_servicos = rs4.getDouble(1);
                        desconto_concedido = Desconto;
                        Desconto = 0.00;
                    }
                }
            }
            
            // total_os already has the discount taken off, and it is what Update_OS stores as the
            // order value.
            Double total_os = total_produtos + total_servicos;
            
            //Verifica se foi dado um desconto
            //Lanca o desconto nos servicos individualmente
                    
            if (Desconto > 0){

                // sobra_desconto is the part of the discount not yet assigned to a service line.
                Double sobra_desconto = Desconto;
                
                try (PreparedStatement Pstmt1 = conn.prepareStatement("select * from ORDEM_SERVICO_SERVICOS where "
                    + "OS_ID='" + OS_ID + "'", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
                     ResultSet rs4 = Pstmt1.executeQuery()) {
                    // Lines are taken in result order, and each absorbs as much of the remainder
                    // as its subtotal allows. Example with 40.00 over lines of 30.00 and 50.00:
                    // the first becomes 0.00 with discount 30.00, leaving 10.00; the second
                    // becomes 40.00 with discount 10.00. Later lines are not updated.
                    while (rs4.next()){
                        if (sobra_desconto > 0){

                            Double sub_total =  rs4.getDouble("OS_SERVICO_SUBTOTAL"), SUBTOTAL, Valor_Desconto;
                            
                            if ((sub_total - sobra_desconto) >= 0){
                                SUBTOTAL = sub_total - sobra_desconto;
                                Valor_Desconto = sobra_desconto;
                            }else{
                                SUBTOTAL = 0.00;
                                Valor_Desconto = sub_total;
                            }

                            try (PreparedStatement Pst = conn.prepareStatement("update ORDEM_SERVICO_SERVICOS set OS_SERVICO_SUBTOTAL=?, OS_SERVICO_DESCONTO=? where "
                                + "OS_SERVICO_ID='" + rs4.getInt("OS_SERVICO_ID") + "'")) {
                                Pst.setDouble(1, SUBTOTAL);
                                Pst.setDouble(2, Valor_Desconto);
                                Pst.executeUpdate();
                            }

                            sobra_desconto -= Valor_Desconto;

                        }
                    }
                }
                
            }
            
            //Volta o desconto para salvar na ordem de servico
            
            if (desc_negativo == 1){ 
                // Restores the parked discount, so the order records what was granted even though
                // no service line was changed.
                Desconto = desconto_concedido;
            }
            
            // A sale header is created only when products add up to more than zero; otherwise the
            // services are billed without a VENDAS row.
            if(total_produtos > 0){
            
                try (PreparedStatement Pstmt1 = conn.prepareStatement("select * from ORDEM_SERVICO where "
                        + "OS_ID='" + OS_ID + "'", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
                     ResultSet rs4 = Pstmt1.executeQuery()) {
                    if (rs4.next()){ 
                        // The returning clause makes the insert yield the new VENDA_ID as a
                        // one-row result, which is why executeQuery is used below.
                        String clausula_venda = "insert into VENDAS (VENDA_VENDEDOR_ID,VENDA_CLIENTE_ID,VENDA_LOCAL_ESTOQUE,"
                                + "VENDA_VALOR,VENDA_ACRESCIMO,VENDA_DESCONTO,VENDA_COMISSAO,VENDA_TERMINAL,VENDA_USER_ID,VENDA_ORCAMENTO_ID,"
                                + "VENDA_NFCE_CLIENTE_NOME,VENDA_NFCE_CLIENTE_CPF,VENDA_NFCE_CLIENTE_IE) values(?,?,?,?,?,?,?,?,?,?,?,?,?) returning VENDA_ID";
                        try (PreparedStatement Pstmt11 = conn.prepareStatement(clausula_venda)) {

                            // getString is used for the NULL test because getInt would report a
                            // NULL column as 0.
                            if (rs4.getString("OS_RESPONSAVEL")!= null){
                                Pstmt11.setInt(1, rs4.getInt("OS_RESPONSAVEL"));
                            }else{
                                Pstmt11.setNull(1, Types.INTEGER);
                            }

                            if (rs4.getString("OS_CLIENTE_ID")!= null){
                                Pstmt11.setInt(2, rs4.getInt("OS_CLIENTE_ID"));
                            }else{
                                Pstmt11.setNull(2, Types.INTEGER);
                            }

                            // Stock location, terminal and user come from the shared values in
                            // Class_Variaveis_Servicos. Commission is written as 0 and the budget
                            // link as NULL.
                            Pstmt11.setInt(3, Class_Variaveis_Servicos.VENDAS_LOCAL_ESTOQUE);

                            Pstmt11.setDouble(4, total_venda);

                            Pstmt11.setDouble(5, total_acrescimo);

                            Pstmt11.setDouble(6, total_desconto);

                            Pstmt11.setDouble(7, 0.00);

                            Pstmt11.setString(8, Class_Variaveis_Servicos.SYSTEM_ID);

                            Pstmt11.setInt(9, Class_Variaveis_Servicos.USER_ID);

                            Pstmt11.setNull(10, Types.INTEGER);
                            
                            // The customer's name, document and RG/IE are copied from CLIENTES.
                            // Search_Client returns an empty string when there is no row, the
                            // value is NULL or the lookup fails, and in that case the column
                            // stores NULL.
                            if (!Search_Client(rs4.getInt("OS_CLIENTE_ID"), "CLIENTE_NOME").isEmpty()){
                                Pstmt11.setString(11, Search_Client(rs4.getInt("OS_CLIENTE_ID"), "CLIENTE_NOME"));
                            }else{
                                Pstmt11.setNull(11, Types.VARCHAR);
                            }
                            
                            if (!Search_Client(rs4.getInt("OS_CLIENTE_ID"), "CLIENTE_DOCUMENTO").isEmpty()){
                                Pstmt11.setString(12, Search_Client(rs4.getInt("OS_CLIENTE_ID"), "CLIENTE_DOCUMENTO"));
                            }else{
                                Pstmt11.setNull(12, Types.VARCHAR);
                            }
                            
                            if (!Search_Client(rs4.getInt("OS_CLIENTE_ID"), "CLIENTE_RG_IE").isEmpty()){
                                Pstmt11.setString(13, Search_Client(rs4.getInt("OS_CLIENTE_ID"), "CLIENTE_RG_IE"));
                            }else{
                                Pstmt11.setNull(13, Types.VARCHAR);
                            }

                            ResultSet rs1 = Pstmt11.executeQuery();

                            if (rs1.next()){

                                Integer ID = rs1.getInt(1);

                                // The three steps run in this order and each must return true for
                                // the commit. A false from any of them skips the commit and leaves
                                // info false for the rollback below.
                                if (Salvar_Produtos(OS_ID, ID, total_produtos)){
                                    if (Salvar_Formas_Pagamento(OS_ID, ID, total_produtos, total_servicos)){
                                        if (Update_OS(OS_ID, total_os, Desconto)){
                                            conn.commit();
                                            // After the commit, the billed order id and the new
                                            // sale id are published in Class_Variaveis_Servicos.
                                            Class_Variaveis_Servicos.financeiro_os_id = OS_ID;
                                            Class_Variaveis_Servicos.os_venda_id = ID;
                                            JOptionPane.showMessageDialog(null, "Ordem de servi\u00e7o Faturada com Sucesso!");                            

                                            info = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                
            }else{
                
                // Without products, only the service payment row is written. venda_id stays null
                // and is never bound, because Salvar_Formas_Pagamento skips the sale payment when
                // total_produtos is not positive.
                if (Salvar_Formas_Pagamento(OS_ID, null, total_produtos, total_servicos)){
                    if (Update_OS(OS_ID, total_os, Desconto)){
                        conn.commit();
                        Class_Variaveis_Servicos.financeiro_os_id = OS_ID;
                        // os_venda_id is cleared, so no sale id from an earlier billing remains.
                        Class_Variaveis_Servicos.os_venda_id = null;
                        JOptionPane.showMessageDialog(null, "Ordem de servi\u00e7o Faturada com Sucesso!");                            
                        
                        info = true;
                    }
                }
                
            }
            
            // Undoes the discount updates, inserts and stock changes made by the steps that ran
            // before a failure.
            if (!info) {
                conn.rollback();
            }
            
        }catch (SQLException e){
            e.printStackTrace();
                    
           JOptionPane.showMessageDialog(null, e.toString());
        }
        
        return info;
    }
    
    /**
     * Copies each product line of the order into VENDAS_PRODUTOS under venda_id and lowers stock.
     * When MODO_CDV is "S" it also clears the scrap group. Does nothing and returns true when
     * total_produtos is not positive.
     */
    private static boolean Salvar_Produtos(Integer os_id, Integer venda_id, Double total_produtos){
        
        boolean info = true;
        
        try {
            
            PreparedStatement Pstmt1;
            
            Double desconto = 0.00, acrescimo = 0.00;
            
            if (total_produtos > 0){
            
                try (PreparedStatement Pstmt = conn.prepareStatement("select * from ORDEM_SERVICO_PRODUTOS where "
                        + "OS_ID='" + os_id + "'", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
                     ResultSet rs2 = Pstmt.executeQuery()) {
                    String clausula = "insert into VENDAS_PRODUTOS (VENDA_ID,VENDA_PRODUTO_ID,VENDA_PRODUTO_LOTE,"
                            + "VENDA_PROD_SN,VENDA_PROD_QNT,VENDA_PROD_VAL_UNI,VENDA_PROD_SUB_TOTAL,VENDA_PROD_DESCONTO,"
                            + "VENDA_PROD_ACRESCIMO,VENDA_PROD_INF_ADD,VENDA_PROD_VAL_UNI_S_DESC) values(?,?,?,?,?,?,?,?,?,?,?)";
                    while (rs2.next()) {
                        // Reset per line so each row carries only its own discount. acrescimo is
                        // never changed, so every row records 0 as its markup.
                        desconto = 0.00; // O DESCONTO DESTE PRODUTO
                        
                        try (PreparedStatement Pstm = conn.prepareStatement("select PRODUTO_VAL_VENDA from PRODUTOS where PRODUTO_ID='" + rs2.getInt("OS_PROD_ID") + "'");
                             ResultSet rs3 = Pstm.executeQuery()) {
                            if (rs3.next()){
                                // Same catalogue comparison as in Faturar, but only the discount
                                // side is kept. For example, a price 1.50 below catalogue on
                                // quantity 2 stores 3.00.
                                Double valor = rs2.getDouble("OS_PROD_VALOR_UNI") - rs3.getDouble(1);
                                if (valor < 0){
                                    desconto += (valor *- 1) * rs2.getDouble("OS_PROD_QNT");
                                }
                            }
                        }
                    
                        Pstmt1 = conn.prepareStatement(clausula);

                        try {
                            Pstmt1.setInt(1, venda_id);
                            Pstmt1.setInt(2, rs2.getInt("OS_PROD_ID"));
                            // Lot is NULL and the serial number is an empty string. The charged
                            // unit price is also written as the price before discount.
                            Pstmt1.setNull(3, Types.INTEGER);
                            Pstmt1.setString(4, "");
                            Pstmt1.setDouble(5, rs2.getDouble("OS_PROD_QNT"));
                            Pstmt1.setDouble(6, rs2.getDouble("OS_PROD_VALOR_UNI"));

                            Pstmt1.setDouble(7, rs2.getDouble("OS_PROD_SUBTOTAL"));
                            Pstmt1.setDouble(8, desconto);
                            Pstmt1.setDouble(9, acrescimo);
                            Pstmt1.setString(10, rs2.getString("OS_PROD_INF_ADD"));
                            Pstmt1.setDouble(11, rs2.getDouble("OS_PROD_VALOR_UNI"));

                            // After the insert, stock is lowered by passing the negated quantity
                            // (for example -2.0 for two units) to Class_Reduz_Estoque.
                            Pstmt1.execute();

                            //Reduz estoque
                            Class_Reduz_Estoque.Produto_Local_Estoque(rs2.getInt("OS_PROD_ID"), -rs2.getDouble("OS_PROD_QNT"));

                            //Reduz as "sucatas"
                            if (Class_Variaveis_Servicos.MODO_CDV.equals("S")){
                                // A failing scrap update marks the result false, but the loop goes
                                // on with later lines; the rollback in Faturar then discards them.
                                if (!Vende_Item_Pai_Sucata(rs2.getInt("OS_PROD_ID"))){
                                    info = false;
                                }
                            }

                        } finally {
                            if (Pstmt1 != null) { Pstmt1.close(); }
                        }

                    }
                }
                
            }
            
        } catch (SQLException | NumberFormatException e){
            
            e.printStackTrace();
            
            info = false;
            
            JOptionPane.showMessageDialog(null, e.toString());
        }
        
        return info;
        
    }
    
    /**
     * Writes one payment row for each positive total, both using the first entry of the stored
     * payment list parsed as an integer. The product total goes under the sale in
     * VENDAS_FORMAS_PAG and the service total under the order in ORDEM_SERVICO_FORMAS_PAG.
     */
    private static boolean Salvar_Formas_Pagamento(Integer os_id, Integer venda_id, Double total_produtos, Double total_servicos){
        
        boolean info = true;
        
        try{
            
            PreparedStatement Pstmt1;
            Integer forma_pagamento;
            
            if(total_produtos > 0){
                
                String clausula = "insert into VENDAS_FORMAS_PAG (VENDA_ID,VENDA_FORMA_PAG,VENDA_F_PAG_VALOR) values(?,?,?)";

                Pstmt1 = conn.prepareStatement(clausula);

                try {

                    // The list entry is turned into text and parsed, so any element whose text is
                    // an integer works; non-numeric text raises NumberFormatException, which is
                    // caught below as a failure.
                    forma_pagamento = Integer.parseInt(String.valueOf(Class_Armazena_Formas_Pagamento.getListaFormaPagamento().get(0)));

                    Pstmt1.setInt(1, venda_id);
                    Pstmt1.setInt(2, forma_pagamento);
                    Pstmt1.setDouble(3, total_produtos);           
                    Pstmt1.execute();

                } finally {
                    if (Pstmt1 != null) { Pstmt1.close(); }
                }
            
            }
            
            // A zero or negative service total writes no order payment row.
            if(total_servicos > 0){
                
                String clausula = "insert into ORDEM_SERVICO_FORMAS_PAG (OS_ID,OS_FORMA_PAG,OS_F_PAG_VALOR) values(?,?,?)";

                Pstmt1 = conn.prepareStatement(clausula);

                try {

                    forma_pagamento = Integer.parseInt(String.valueOf(Class_Armazena_Formas_Pagamento.getListaFormaPagamento().get(0)));

                    Pstmt1.setInt(1, os_id);
                    Pstmt1.setInt(2, forma_pagamento);
                    Pstmt1.setDouble(3, total_servicos);           
                    Pstmt1.execute();

                } finally {
                    if (Pstmt1 != null) { Pstmt1.close(); }
                }
            
            }
            
        } catch (SQLException | NumberFormatException e){
            
            e.printStackTrace();
            
            info = false;
            
            JOptionPane.showMessageDialog(null, e.toString());
        }
        
        return info;
    }
    
    /**
     * When the sold product is the parent of a scrap group, this zeroes the group's stock and
     * links the members to the sold product through PRODUTO_SUCATA_VENDA_PAI. Returns false on an
     * SQL or number-format error.
     */
    private static boolean Vende_Item_Pai_Sucata(Integer produto_id){
        
        boolean info = true;
        
        Integer sucata_id = null;
        String sucata_pai = null;
        
        try {
            
            try (PreparedStatement Pstmt = conn.prepareStatement("select PRODUTO_DESCRICAO, PRODUTO_SUCATA_ID, PRODUTO_SUCATA_PAI from PRODUTOS where PRODUTO_ID='" + produto_id + "'");
                 ResultSet rs3 = Pstmt.executeQuery()) {
                if (rs3.next()){
                    // The product counts as a parent when its description equals its
                    // PRODUTO_SUCATA_PAI value. getInt turns a NULL group id into 0, so a set
                    // sucata_id only means the description matched.
                    if (rs3.getString(1).equals(rs3.getString(3))) {
                        sucata_pai = rs3.getString(1);
                        sucata_id = rs3.getInt(2);
                    }
                }
            }
            
            if (sucata_id != null) {
                
                // Members are products with the same group id and parent value and positive stock.
                // Each member's local-stock rows are set to 0 and its PRODUTO_SUCATA_VENDA_PAI is
                // set to the sold product id.
                try (PreparedStatement Pstmt1 = conn.prepareStatement("select PRODUTO_ID, PRODUTO_ESTOQUE from PRODUTOS where "
                    + "PRODUTO_SUCATA_ID='" + sucata_id + "' and PRODUTO_SUCATA_PAI=? and PRODUTO_ESTOQUE > 0.000", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT)) {
                    Pstmt1.setString(1, sucata_pai);

                    try (ResultSet rs2 = Pstmt1.executeQuery()) {
                        while (rs2.next()) {
                            
                            try (PreparedStatement Pstm = conn.prepareStatement("update PRODUTOS_LOCAL_ESTOQUE set PRODUTO_LOC_EST_QNT=? where "
                                + "PRODUTO_LOC_EST_PROD='" + rs2.getInt(1) + "'")) {
                                Pstm.setDouble(1, 0.000);
                                Pstm.executeUpdate();
                            }
                            
                            try (PreparedStatement Pstm1 = conn.prepareStatement("update PRODUTOS set "
                                + "PRODUTO_SUCATA_VENDA_PAI=? where PRODUTO_ID='" + rs2.getInt(1) + "'")) {
                                Pstm1.setInt(1, produto_id);
                                Pstm1.executeUpdate();
                            }
                            
                        }
                    }
                }
                
                // Then the main stock of the whole group, including members already at zero, is
                // set to 0.
                try (PreparedStatement Pstmt2 = conn.prepareStatement("update PRODUTOS set "
                    + "PRODUTO_ESTOQUE=? where PRODUTO_SUCATA_ID='" + sucata_id + "' and PRODUTO_SUCATA_PAI=?")) {
                    Pstmt2.setDouble(1, 0.000);
                    Pstmt2.setString(2, sucata_pai);
                    Pstmt2.executeUpdate();
                }
                
            }
            
        }catch (SQLException | NumberFormatException e){
            
            e.printStackTrace();
            
            info = false;
            
            JOptionPane.showMessageDialog(null, e.toString());
        }
        
        return info;
    }
    
    /**
     * Marks the order as "Faturada" with the terminal, billing time, total and discount. Returns
     * false on an SQL or parse error.
     */
    private static boolean Update_OS(Integer os_id, Double total, Double desconto){
        
        boolean info = true;
        
        try {
            SimpleDateFormat df;
            df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            
            String clausula1 = "update ORDEM_SERVICO set OS_STATUS=?, OS_TERMINAL=?, OS_DATA_FATURAMENTO=?, OS_VALOR=?, OS_DESCONTO=? where "
                    + "OS_ID='" + os_id + "'";
            
            try (PreparedStatement Pstmt = conn.prepareStatement(clausula1)) {
                Pstmt.setString(1, "Faturada");
                Pstmt.setString(2, Class_Variaveis_Servicos.SYSTEM_ID);
                // Formatting and reparsing the current time at second precision drops the
                // milliseconds; for example, 14:03:07.482 is stored as 14:03:07.000.
                Pstmt.setTimestamp(3, new Timestamp(df.parse(df.format(new Date())).getTime()));
                Pstmt.setDouble(4, total);
                Pstmt.setDouble(5, desconto);
                Pstmt.executeUpdate();
            }
            
        } catch (SQLException | ParseException e){
            
            e.printStackTrace();
            
            info = false;
            
            JOptionPane.showMessageDialog(null, e.toString());
        }
        
        return info;
    }
    
    /**
     * Returns the text of one CLIENTES column for the given id, or an empty string when there is
     * no row, the value is NULL or an SQL error occurs. coluna is placed directly into the select
     * list, so it has to be a column name.
     */
    private static String Search_Client(Integer cliente_id, String coluna){
        
        String retorno = "";
        
        try{
            
            try (PreparedStatement Pstm = conn.prepareStatement("select " + coluna + " from CLIENTES where CLIENTE_ID='" + cliente_id + "'", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
                 ResultSet rs1 = Pstm.executeQuery()) {
                if (rs1.next() && rs1.getString(1) != null){
                    retorno = rs1.getString(1);
                }
            }
        }catch (SQLException e){
                    
           e.printStackTrace();
           
           JOptionPane.showMessageDialog(null, e.toString());
        }
        
        return retorno;
    
    }
    
}
