//: Prints the squares of 1 to 5, then their sum
V1:I:i:I1
V1:I:sum:I0
#:loop:mark
*:Vi:Vi
D
(:G.Nccl.std.Output|.std|.use:~
P
+:Vsum:#
V0::sum:#
+:Vi:I1
V0::i:#
>:Vi:I5
?:~
#:end:goto
#:loop:goto
#:end:mark
(:G.Nccl.std.Output|.std|.use:SSum of the squares
P
(:G.Nccl.std.Output|.std|.use:Vsum
P
R:Vsum
