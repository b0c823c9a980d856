/*
 * Turns one search value typed by the user into a complete SELECT over active, non-immobilized
 * products. It picks the column to match by asking the database whether the value exists first as
 * a product code, then as a barcode, then as a numeric ID. Each private check opens its own
 * connection, runs an existence query and returns true when at least one row comes back. The
 * caller gets the SQL text, or null when no column matched, and a blank value replaces everything
 * with a list of all active products.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Class_Filtro_Direto_Produtos_Servicos {
    //MONTANDO COMANDO PARA FILTRO DIRETO
    protected static String Filtro_Direto_Produtos(String info){

        String retorno;

        // The checks run in this fixed order and the first hit wins, so a value that is the code
        // of one product and the barcode of another filters by code. info must not be null, since
        // each check calls methods on it.
        if (Filtro_Codigo(info)){
            // Single quotes are doubled so the value stays inside the SQL literal, e.g. O'X
            // becomes O''X.
            retorno = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                    "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 from PRODUTOS where" +
                    " PRODUTO_CODIGO='" + info.replace("'", "''") + "' and PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'";
        }else if(Filtro_Barras(info)){
            retorno = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                    "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 from PRODUTOS where" +
                    " PRODUTO_BARRAS='" + info.replace("'", "''") + "' and PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'";
        }else if(Filtro_ID(info)){
            // No quote doubling is needed because this branch is reached only after Filtro_ID has
            // confirmed the value holds digits only.
            retorno = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                    "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 from PRODUTOS where" +
                    " PRODUTO_ID='" + info + "' and PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'";
        }else {
            // Null tells the caller the value matched no code, barcode or ID, so it must be
            // checked before the text is executed.
            retorno = null;
        }

        //SE O VALOR ESTIVER EM BRANCO, LISTA TODOS OS PRODUTOS ATIVOS
        if (info.trim().isEmpty()){
            retorno = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                    "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 from PRODUTOS where" +
                    " PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'";
        }

        return retorno;
    }

    //VERIFICANDO SE POSSUI APENAS NUMEROS E SE O ID ESTA CADASTRADO
    private static boolean Filtro_ID(String info){

        boolean retorno = false;

        try {
            //VERIFICANDO POR ID
            String verificar_string = info;
            // Stripping every non-digit and comparing lengths tests for digits only: "123" keeps
            // length 3 and passes, while "12A" shrinks to 2 and fails. An empty string also
            // passes, since 0 equals 0.
            if (verificar_string.length() == verificar_string.replaceAll("[^0-9]", "").length()){
                // try-with-resources closes the connection, statement and result set even when the
                // query throws.
                try (Connection conn = Class_Conexao.GetConnection()){

                    String Query = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                            "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 from PRODUTOS " +
                            "where PRODUTO_ID='" + info + "' and PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'" ;
                    try(PreparedStatement Pstmt = conn.prepareStatement(Query)){

                        try(ResultSet rs = Pstmt.executeQuery()){
                            // One row is enough, because only existence matters and the selected
                            // columns are never read.
                            if (rs.next()){
                                retorno = true;
                            }

                        }

                    }

                }
            }

        }catch (SQLException erro){
            // The error is shown in a dialog and treated as not found, so the search falls through
            // to the next check.
            javax.swing.JOptionPane.showMessageDialog(null, erro.toString());
            retorno = false;
        }

        return retorno;
    }

    //VERIFICANDO SE O CODIGO ESTA CADASTRADO
    private static boolean Filtro_Codigo(String info){

        boolean retorno = false;

        try (Connection conn = Class_Conexao.GetConnection()){
            String Query = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                    "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 from PRODUTOS " +
                    "where PRODUTO_CODIGO='" + info.replace("'", "''") + "' and PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'" ;
            try(PreparedStatement Pstmt = conn.prepareStatement(Query)){

                try(ResultSet rs = Pstmt.executeQuery()){
                    if (rs.next()){
                        retorno = true;
                    }

                }

            }

        }catch (SQLException erro){
            javax.swing.JOptionPane.showMessageDialog(null, erro.toString());
            retorno = false;
        }

        return retorno;
    }

    //VERIFICANDO SE O CODIGO DE BARRAS ESTA CADASTRADO
    private static boolean Filtro_Barras(String info){

        boolean retorno = false;

        try (Connection conn = Class_Conexao.GetConnection()){
            String Query = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                    "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 from PRODUTOS " +
                    "where PRODUTO_BARRAS='" + info.replace("'", "''") + "' and PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'" ;
            try(PreparedStatement Pstmt = conn.prepareStatement(Query)){

                try(ResultSet rs = Pstmt.executeQuery()){
                    if (rs.next()){
                        retorno = true;
                    }

                }

            }

        }catch (SQLException erro){
            // Unlike the code and ID checks, a failure here shows no dialog and only yields false.
            retorno = false;
        }

        return retorno;
    }
}
